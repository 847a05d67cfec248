/*
 * Snapshot emitted by the repository: member list plus limit, with HouseholdsChanged as its only
 * subtype.
 */
package co.solrodor.android.tabs.settings.household

import co.solrodor.android.tabs.settings.household.list.HouseholdMember

sealed class HouseholdRepositoryState(open val members: List<HouseholdMember>, open val limit: Int) {
    data class HouseholdsChanged(override val members: List<HouseholdMember>, override val limit: Int) :
        HouseholdRepositoryState(members, limit)
}
