/*
 * Shows a one-button alert dialog and reports a press of that button as an event on an observable
 * stream. The title, message and button caption travel in the arguments bundle, so the dialog can
 * be rebuilt from them. Create it through newInstance so the arguments are set before the dialog
 * is built.
 */
package co.solrodor.android.training.booking.screens

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

private const val TITLE = "TITLE"
private const val MESSAGE = "MESSAGE"
private const val POSITIVE_BUTTON_CAPTION = "POSITIVE_BUTTON_CAPTION"

class BookingErrorFragment : DialogFragment() {
    companion object {
        const val BOOKING_ERROR_FRAGMENT_TAG = "BOOKING_ERROR_FRAGMENT"

        fun newInstance(title: String, message: String, positiveButtonCaption: String): BookingErrorFragment =
            BookingErrorFragment().apply {
                arguments = bundleOf(
                    TITLE to title,
                    MESSAGE to message,
                    POSITIVE_BUTTON_CAPTION to positiveButtonCaption)
            }
    }

    /**
     * Each button press emits true here. A PublishSubject only delivers to observers subscribed at
     * that moment, so an observer must subscribe before the press to see it.
     */
    private val clickSubject = PublishSubject.create<Boolean>()
    val click: Observable<Boolean> = clickSubject

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If an argument is missing, its text falls back to an empty string.
        return AlertDialog.Builder(requireActivity())
            .setTitle(arguments?.getString(TITLE) ?: "")
            .setMessage(arguments?.getString(MESSAGE) ?: "")
            .setPositiveButton(arguments?.getString(POSITIVE_BUTTON_CAPTION) ?: "") { _, _ ->
                clickSubject.onNext(true)
                (this@BookingErrorFragment.dialog as AlertDialog).dismiss()
            }
            .create()
    }
}
