package co.solrodor.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Hides the soft keyboard shown for this view's window.
 */
fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Hides the soft keyboard that the given view of this fragment holds.
 */
fun Fragment.hideKeyboard(view: View) = view.hideKeyboard()

/**
 * Focuses this view and shows the soft keyboard for it.
 */
fun View.showKeyboard() {
    requestFocus()
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.launchActivity(activityClass: Class<*>) = launchActivity(this, activityClass)

fun Activity.launchActivity(intent: Intent) = launchActivity(this, intent)

/**
 * Starts the activity of the given class from context.
 */
fun launchActivity(context: Context, activityClass: Class<*>) =
    launchActivity(context, Intent(context, activityClass))

fun launchActivity(context: Context, intent: Intent) {
    context.startActivity(intent)
}

/**
 * True when the activity is finishing or destroyed, so no UI work (fragment transactions,
 * dialogs, new activities) should start from it.
 */
fun Activity.isUnsafe(): Boolean = isFinishing || isDestroyed

/**
 * Property form of [isUnsafe] for callers that read it as a property.
 */
val Activity.isUnsafe: Boolean
    @JvmName("isUnsafeProperty")
    get() = isUnsafe()

/**
 * Loads the image at url into this view with Glide. A non-zero placeholderId is shown while
 * loading and when the load fails.
 */
fun ImageView.load(url: String?, @DrawableRes placeholderId: Int = 0) {
    var request = Glide.with(this).load(url)
    if (placeholderId != 0) {
        request = request.placeholder(placeholderId).error(placeholderId)
    }
    request.into(this)
}

/**
 * Emits the text of this field after each change. Nothing is emitted for the text already there
 * when collection starts; the watcher is removed when the collector stops.
 */
fun TextView.textEntryFlow(): Flow<CharSequence> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            trySend(s?.toString().orEmpty())
        }
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}
