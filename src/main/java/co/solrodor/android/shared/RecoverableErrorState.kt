package co.solrodor.android.shared

import co.solrodor.android.R

/**
 * An error the app can recover from: the message to show and whether a retry is offered.
 */
open class RecoverableErrorState(
    val messageId: Int = R.string.error_msg_short,
    val offerRetry: Boolean = false
)
