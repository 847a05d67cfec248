/*
 * Error state raised when deleting a comment fails, with retry off by default.
 */
package co.solrodor.android.tabs.activities.comments

import co.solrodor.android.shared.RecoverableErrorState

data class CommentDeletionErrorEvent(val retry: Boolean = false) :
    RecoverableErrorState(offerRetry = retry)
