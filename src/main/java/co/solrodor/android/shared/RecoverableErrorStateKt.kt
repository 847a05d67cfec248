/*
 * Shows an error Snackbar on a view, built either from a RecoverableErrorState or from a plain
 * message. A red retry action is added only when a retry is offered, and tapping it calls onRetry.
 * The JvmName fixes the Java class name of these top-level functions.
 */
@file:JvmName("RecoverableErrorStateKt")

package co.solrodor.android.shared

import android.view.View
import co.solrodor.android.R
import com.google.android.material.snackbar.Snackbar

fun View.showErrorSnackbar(
    view: View = this,
    state: RecoverableErrorState,
    duration: Int = Snackbar.LENGTH_LONG,
    onRetry: (state: RecoverableErrorState) -> Unit = {}
) {
    Snackbar.make(view, state.messageId, duration).apply {
        with(state) {
            if (offerRetry) {
                setAction(R.string.error_retry) {
                    // The state is passed back so a single callback can tell which error is being
                    // retried.
                    onRetry(state)
                }
                // resources resolves to the receiver View's, since neither the Snackbar nor the
                // state has such a property. getColor is given a null theme.
                setActionTextColor(resources.getColor(R.color.color_red, null))
            }
            show()
        }
    }
}

fun View.showErrorSnackbar(
    view: View = this,
    message: CharSequence = resources.getText(R.string.error_msg_short),
    duration: Int = Snackbar.LENGTH_LONG,
    offerRetry: Boolean = false,
    onRetry: () -> Unit = {}
) {
    Snackbar.make(view, message, duration).apply {
        if (offerRetry) {
            setAction(R.string.error_retry) {
                onRetry()
            }
            setActionTextColor(resources.getColor(R.color.color_red, null))
        }
        show()
    }
}
