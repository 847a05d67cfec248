/*
 * Deletion error state whose retry flag is passed on as offerRetry.
 */
package co.solrodor.android.tabs.classes.preloaded

import co.solrodor.android.shared.RecoverableErrorState

data class ListingsDeletionErrorState(val retry: Boolean = false) : RecoverableErrorState(offerRetry = retry)
