/*
 * Error state raised when posting a comment fails, with retry off by default.
 */
package co.solrodor.android.tabs.activities.comments

import co.solrodor.android.shared.RecoverableErrorState

data class PostErrorEvent(val retry: Boolean = false) :
        RecoverableErrorState(offerRetry = retry)
