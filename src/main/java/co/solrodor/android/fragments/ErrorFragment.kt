/*
 * Shows an error dialog whose title, subtitle, button text and behavior come from the bundle built
 * by newInstance, and reports user actions on two Rx streams instead of acting on them. Settings
 * are read lazily on first use, so arguments must be set before onCreate. Pressing the button only
 * emits on retryClick, cancelling emits on cancelEvent, and any dismissal may also finish the host
 * activity.
 */
package co.solrodor.android.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import co.solrodor.android.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ErrorFragment : DialogFragment() {

    /**
     * Being a PublishSubject, it replays nothing, so subscribers only see presses made after they
     * subscribe.
     */
    private val retryClickSubject = PublishSubject.create<Boolean>()
    val retryClick: Observable<Boolean> = retryClickSubject

    private val cancelSubject = PublishSubject.create<Boolean>()
    val cancelEvent: Observable<Boolean> = cancelSubject

    /**
     * Each setting falls back to true or an empty string when there are no arguments or the key is
     * missing, and a null string stored by newInstance also reads back as the empty default.
     */
    private val finishOnDismiss by lazy {
        arguments?.getBoolean(ARG_FINISH_ON_DISMISS, true) ?: true
    }
    private val showRetry by lazy {
        arguments?.getBoolean(ARG_SHOW_RETRY, true) ?: true
    }
    private val retryTitle by lazy {
        arguments?.getString(ARG_RETRY_TEXT, "") ?: ""
    }
    private val title by lazy {
        arguments?.getString(ARG_TITLE, "") ?: ""
    }
    private val subtitle by lazy {
        arguments?.getString(ARG_SUBTITLE, "") ?: ""
    }
    private val cancelable by lazy {
        arguments?.getBoolean(ARG_CANCELABLE, true) ?: true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.WideDialog)
        isCancelable = cancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel is followed by onDismiss, so the activity may also be finished after this
        // event.
        cancelSubject.onNext(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (finishOnDismiss) {
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_error, container, false)

        val retryButton = view.findViewById<Button>(R.id.error_retry_button)

        // Without a retry the same button acts as a close button, but a non-empty retryTitle
        // applied in updateErrorMessage still replaces this text.
        if (!showRetry) {
            retryButton.setText(R.string.close_button)
        }

        retryButton.setOnClickListener {
            // Presses are dropped while no activity is attached, and a press does not dismiss the
            // dialog, so subscribers decide what happens next.
            activity?.let {
                retryClickSubject.onNext(true)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateErrorMessage()
    }

    /**
     * Empty values keep the text from the layout; requireView works here only because this runs
     * from onViewCreated, after the view exists.
     */
    private fun updateErrorMessage(){
        if (title.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.errorTitleTextView).text = title
        }
        if (subtitle.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.errorSubtitleTextView).text = subtitle
        }
        if (retryTitle.isNotEmpty()) {
            requireView().findViewById<Button>(R.id.error_retry_button).text = retryTitle
        }
    }

    companion object {
        /**
         * For example, newInstance(title = "Oops", showRetry = false) shows "Oops", keeps the
         * layout subtitle and labels the button with close_button.
         */
        fun newInstance(
                title: String? = "",
                subtitle: String? = "",
                retryTitle: String? = "",
                finishOnDismiss: Boolean = true,
                showRetry: Boolean = true,
                cancelable: Boolean = true
        ) = ErrorFragment().apply {
            val args = Bundle()
            args.putBoolean(ARG_CANCELABLE, cancelable)
            args.putBoolean(ARG_FINISH_ON_DISMISS, finishOnDismiss)
            args.putBoolean(ARG_SHOW_RETRY, showRetry)
            args.putString(ARG_RETRY_TEXT, retryTitle)
            args.putString(ARG_TITLE, title)
            args.putString(ARG_SUBTITLE, subtitle)
            arguments = args
        }
    }
}

private const val ARG_FINISH_ON_DISMISS = "finishOnDismiss"
private const val ARG_SHOW_RETRY= "showRetry"
private const val ARG_RETRY_TEXT= "retryText"
private const val ARG_TITLE= "title"
private const val ARG_SUBTITLE= "subtitle"
private const val ARG_CANCELABLE = "cancelable"
