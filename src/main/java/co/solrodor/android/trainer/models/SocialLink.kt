/*
 * Builds profile URLs for three social networks and opens a profile, preferring the network's app.
 * Each constant supplies a web URL and a deeplink URL. navigate fires the deeplink first,
 * restricted to packageName when the constant sets one. On ActivityNotFoundException it retries
 * with the web URL, then logs and shows a toast if that fails too.
 */
package co.solrodor.android.trainer.models

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import co.solrodor.android.MessageHelper
import co.solrodor.android.R
import timber.log.Timber

enum class SocialLink {

    FACEBOOK {
        override fun httpURL(username: String): String {
            return "https://www.facebook.com/$username"
        }

        override fun deeplinkURL(username: String): String {
            return "fb://facewebmodal/f?href=" + Uri.parse(httpURL(username))
        }
    },
    TWITTER {
        override fun httpURL(username: String): String {
            return "https://twitter.com/$username"
        }

        override fun deeplinkURL(username: String): String {
            return "twitter://user?screen_name=$username"
        }
    },
    INSTAGRAM {
        init {
            // Instagram's deeplink is a plain http URL, so this package restriction is what routes
            // it to the app rather than a browser.
            packageName = "com.instagram.android"
        }

        override fun httpURL(username: String): String {
            return "http://instagram.com/_u/$username"
        }

        override fun deeplinkURL(username: String): String {
            return "http://instagram.com/_u/$username"
        }
    };

    abstract fun httpURL(username: String): String
    protected abstract fun deeplinkURL(username: String): String
    /**
     * Only INSTAGRAM assigns this; null leaves the deeplink intent open to any matching handler.
     */
    protected var packageName: String? = null

    // Tries the app deeplink first, then falls back to the web URL.
    fun navigate(username: String, context: Context) {
        try {
            val uri = Uri.parse(deeplinkURL(username))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            packageName?.let { intent.setPackage(it) }
            ContextCompat.startActivity(context, intent, null)
        } catch (error: ActivityNotFoundException) {
            try {
                val uri = Uri.parse(httpURL(username))
                // The fallback intent names no package, so any app handling web URLs may open it.
                ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, uri), null)
            } catch (error: ActivityNotFoundException) {
                Timber.e(error)
                val errorMsg = context.getString(R.string.generic_error_occurred)
                MessageHelper.showToast(context, errorMsg)
            }
        }
    }
}
