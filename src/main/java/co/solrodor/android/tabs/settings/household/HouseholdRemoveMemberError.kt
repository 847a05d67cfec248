/*
 * Recoverable error keeping the failed removal's member and list position, so a retry can repeat
 * it.
 */
package co.solrodor.android.tabs.settings.household

import co.solrodor.android.shared.RecoverableErrorState
import co.solrodor.android.tabs.settings.household.list.HouseholdMember

internal data class HouseholdRemoveMemberError(val member: HouseholdMember, val position: Int) : RecoverableErrorState(
    offerRetry = true
)
