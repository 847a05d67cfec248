package co.solrodor.android.tabs.settings.household

import co.solrodor.android.shared.RecoverableErrorState

/**
 * Keeps the email of the member whose add failed; a retry is offered.
 */
internal data class HouseholdAddMemberError(val email: String) : RecoverableErrorState(
    offerRetry = true
)
