/*
 * A dialog fragment whose title, message, button labels and negative-button flag travel in the
 * arguments Bundle built by newInstance. onCreate reads them before onCreateDialog builds the
 * AlertDialog. Positive and negative taps and cancellation are pushed as Result values through
 * dialogClick. The keys in the companion link newInstance to onCreate.
 */
package co.solrodor.android.util

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import co.solrodor.android.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MirrorAlertDialogFragment : DialogFragment() {
    lateinit var dialogTitle: String
    lateinit var dialogMessage: CharSequence
    lateinit var posBtnTxt: String
    lateinit var negBtnTxt: String
    private var disableNegativeButton: Boolean = false
    /**
     * A PublishSubject does not replay, so a listener must subscribe before the user acts. A
     * recreated fragment gets a new subject, and callers must subscribe to it again.
     */
    private val dialogClickSubject = PublishSubject.create<Result>()
    val dialogClick: Observable<Result> = dialogClickSubject

    enum class Result {
        Positive, Negative, Cancel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when no arguments were set. Missing strings become empty.
        requireArguments().let {
            dialogTitle = it.getString(DIALOG_TITLE) ?: ""
            dialogMessage = it.getCharSequence(DIALOG_MESSAGE) ?: ""
            posBtnTxt = it.getString(POS_BTN_TXT) ?: ""
            negBtnTxt = it.getString(NEG_BTN_TXT) ?: ""
            disableNegativeButton = it.getBoolean(DISABLE_NEG_BTN)
        }

        // The style must be set before the dialog is created, which is why this runs in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MediumScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setPositiveButton(posBtnTxt) { _, _ ->
                    dialogClickSubject.onNext(Result.Positive)
                }.apply { setNegativeButton(this) }
                .create()
    }

    /**
     * This is called inside apply, where the return value is ignored. It works because
     * setNegativeButton changes the builder in place. When the flag is set, only the positive
     * button appears.
     */
    private fun setNegativeButton(builder: AlertDialog.Builder): AlertDialog.Builder {
        return if (disableNegativeButton) {
            builder;
        } else {
            builder.setNegativeButton(negBtnTxt) { _, _ ->
                dialogClickSubject.onNext(Result.Negative)
            }
        }
    }

    /**
     * Fires on back press or an outside touch, not on button taps, so Cancel is distinct from
     * Positive and Negative.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogClickSubject.onNext(Result.Cancel)
    }

    companion object {
        const val DIALOG_TITLE = "title"
        const val DIALOG_MESSAGE = "message"
        const val POS_BTN_TXT = "posBtnTxt"
        const val NEG_BTN_TXT = "negBtnTxt"
        const val DISABLE_NEG_BTN = "disableNegBtn"
        const val MIRROR_ALERT_DIALOG_TAG = "mirrorAlertDialog"
        fun newInstance(
                title: String,
                message: CharSequence,
                posBtnTxt: String,
                negBtnTxt: String = "",
                disableNegativeButton: Boolean = false
        ): MirrorAlertDialogFragment {
            return MirrorAlertDialogFragment().apply {
                arguments = bundleOf(
                        DIALOG_TITLE to title,
                        DIALOG_MESSAGE to message,
                        POS_BTN_TXT to posBtnTxt,
                        NEG_BTN_TXT to negBtnTxt,
                        DISABLE_NEG_BTN to disableNegativeButton
                )
            }
        }
    }
}
