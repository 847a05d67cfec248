package co.solrodor.android.tabs.home.profile

import co.solrodor.android.shared.RecoverableErrorState

/**
 * Single shared error state for profile fetch failures, offering a retry.
 */
object FetchProfileErrorState : RecoverableErrorState(offerRetry = true)
