package co.solrodor.android.tabs.activities.friends

import co.solrodor.android.shared.RecoverableErrorState

/** Any friend request referral error other than HTTP errors **/
data class ReferralErrorState(val error: String) : RecoverableErrorState(offerRetry = false)
