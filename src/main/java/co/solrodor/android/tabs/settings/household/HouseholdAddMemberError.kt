package co.solrodor.android.tabs.settings.household

import co.solrodor.android.shared.RecoverableErrorState

/**
 * Keeps the email of the member whose add failed; flagged as an error.
 */
internal data class HouseholdAddMemberError(val email: String) : RecoverableErrorState(
    isError = true
)
