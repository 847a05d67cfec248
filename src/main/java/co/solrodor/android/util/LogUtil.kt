package co.solrodor.android.util

import timber.log.Timber

/**
 * Logs the message wrapped in an IllegalStateException via Timber.e.
 */
object LogUtil {
    fun throwOrLog(message: String) {
        Timber.e(IllegalStateException(message))
    }
}
