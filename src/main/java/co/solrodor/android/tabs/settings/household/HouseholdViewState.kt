/*
 * Models the household screen: either the member list with its limit and form flags, or an error
 * message.
 */
package co.solrodor.android.tabs.settings.household

import co.solrodor.android.tabs.settings.household.list.HouseholdMember

sealed class HouseholdViewState {
    data class Content(
        val members: List<HouseholdMember> = emptyList(),
        val limit: Int = 0,
        val isEmailInvalid: Boolean = false,
        val isInInvitationMode: Boolean = false
    ) : HouseholdViewState()

    /**
     * Carries only text, so any list shown before is lost.
     */
    data class Error(val message: String) : HouseholdViewState()
}
