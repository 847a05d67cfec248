/*
 * Logs an error through Timber, first attaching any JSON to Crashlytics as a custom key; when the
 * JSON is null, an earlier value of the key stays in place.
 */
package co.solrodor.android.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

private const val KEY_JSON = "json"
const val KEY_USER_EMAIL = "user_email"

fun logCrashWithJson(throwable: Throwable, message: String, json: String?) {
    json?.let {
        FirebaseCrashlytics.getInstance().setCustomKey(KEY_JSON, json)
    }
    Timber.e(throwable, message)
}
