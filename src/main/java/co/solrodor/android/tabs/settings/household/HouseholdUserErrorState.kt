package co.solrodor.android.tabs.settings.household

import co.solrodor.android.shared.RecoverableErrorState

/**
 * Unlike the add and remove error states, this one sets isError to false.
 */
internal data class HouseholdUserErrorState(val error: String) : RecoverableErrorState(
    isError = false
)
