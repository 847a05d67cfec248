/*
 * Collects messages in memory until send reports them to Crashlytics as one pipe-joined log
 * alongside a non-fatal exception.
 */
package co.solrodor.android.oobe.activity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

object OobeWifiDataRecorder {
    private val messages = mutableListOf<String>()

    @Synchronized
    fun log(message: String) {
        Timber.d(message)
        messages.add(message)
    }

    @Synchronized
    fun send(message: String) {
        FirebaseCrashlytics.getInstance().apply {
            log(messages.joinToString("|"))
            recordException(IllegalStateException(message))
        }
        // After clearing, each report holds only the messages logged since the last send.
        messages.clear()
    }

}
