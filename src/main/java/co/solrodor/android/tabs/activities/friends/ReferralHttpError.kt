package co.solrodor.android.tabs.activities.friends

import co.solrodor.android.shared.RecoverableErrorState

/** Friend request referral that failed due to HTTP communication problems **/
data class ReferralHttpError(val email: String) : RecoverableErrorState(offerRetry = true)
