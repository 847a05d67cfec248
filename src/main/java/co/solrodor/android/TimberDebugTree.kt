/*
 * Debug logging tree that writes every priority to logcat. It wraps Retrofit HTTP errors in
 * MirrorHttpException together with their failed request. It also mirrors each call to AppSpector
 * when a shared instance exists.
 */
package co.solrodor.android

import co.solrodor.android.network.MirrorHttpException

import com.appspector.sdk.AppSpector
import com.appspector.sdk.monitors.log.Logger

import timber.log.Timber

internal class TimberDebugTree : Timber.DebugTree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return true
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (t != null) {
            if (t is retrofit2.HttpException) {
                // The request is null when the error carries no raw response.
                val request = t.response()?.raw()?.request
                val exception = MirrorHttpException.wrap(
                    request,
                    t,
                )

                super.log(priority, tag, message, exception)
            } else {
                super.log(priority, tag, message, t)
            }
        } else {
            super.log(priority, tag, message, t)
        }
        // AppSpector receives the original throwable, not the wrapped one.
        AppSpector.shared()?.let {
            Logger.log(priority, tag, message, t)
        }
    }
}
