/*
 * Release logging tree that keeps only error, warning and info messages. Error text goes to the
 * Crashlytics log, and any throwable is recorded as an exception, with HTTP errors wrapped
 * together with their request.
 */
package co.solrodor.android

import android.util.Log

import co.solrodor.android.network.MirrorHttpException

import com.appspector.sdk.AppSpector
import com.appspector.sdk.monitors.log.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

internal class TimberReleaseTree : Timber.Tree() {

    private val LogLevels: List<Int> by lazy {
        listOf(
            Log.ERROR,
            Log.WARN,
            Log.INFO
        )
    }

    private val crashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    /**
     * Debug, verbose and assert levels are all dropped, because none of them is in LogLevels.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return LogLevels.contains(priority)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

        // Assert is filtered out, so in practice only ERROR messages reach the Crashlytics log.
        if (priority >= Log.ERROR) {
            crashlytics.log("$priority/$tag: $message")
        }

        // A throwable is recorded whatever its priority, so a warning or info that carries an
        // exception is also recorded.
        t?.let {
            if (t is retrofit2.HttpException) {
                val request = t.response()?.raw()?.request
                val exception = MirrorHttpException.wrap(request, t)
                crashlytics.recordException(exception)
            } else {
                crashlytics.recordException(t)
            }
        }

        AppSpector.shared()?.let {
            Logger.log(priority, tag, message, t)
        }
    }
}
