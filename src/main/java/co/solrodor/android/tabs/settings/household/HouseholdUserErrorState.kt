package co.solrodor.android.tabs.settings.household

import co.solrodor.android.shared.RecoverableErrorState

/**
 * Unlike the add and remove error states, this one offers no retry.
 */
internal data class HouseholdUserErrorState(val error: String) : RecoverableErrorState(
    offerRetry = false
)
