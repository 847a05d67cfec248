/*
 * Shows a dialog with a title, a message from either a string resource or plain text, one or two
 * buttons and an optional image, all passed through the argument bundle. onCreate copies the
 * bundle into the public fields, and onCreateView reads those fields to fill or hide each view, so
 * values assigned to the fields before onCreate are overwritten. Button presses and dismissal are
 * all pushed as DialogAction values on selectClick, and the fragment never dismisses itself on a
 * click. show is overridden to skip adding a second copy under the same tag and to log state
 * errors instead of throwing.
 */
package co.solrodor.android.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import co.solrodor.android.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class MirrorDialogFragment : DialogFragment() {

    enum class DialogAction { PosBtnClick, NegBtnClick, Dismiss }

    companion object {
        private const val HYPHEN_MODE = "hyphenFrequency"
        private const val IMAGE = "image"
        private const val MESSAGE = "message"
        private const val MESSAGE_TEXT = "messageText"
        private const val NEG_BTN_TXT = "negBtnTxt"
        private const val POS_BTN_TXT = "posBtnTxt"
        private const val TITLE = "title"

        /**
         * A null message or negBtnTxt is stored as null, which onCreate reads back as 0, so that
         * view ends up hidden.
         */
        fun newInstance(
            @StringRes title: Int,
            @StringRes message: Int?,
            @StringRes posBtnTxt: Int,
            @StringRes negBtnTxt: Int? = null,
            @DrawableRes img: Int = 0,
            hyphenMode: Int? = 2
        ): MirrorDialogFragment {
            val fragment = MirrorDialogFragment()
            fragment.arguments = bundleOf(
                TITLE to title,
                MESSAGE to message,
                POS_BTN_TXT to posBtnTxt,
                NEG_BTN_TXT to negBtnTxt,
                IMAGE to img,
                HYPHEN_MODE to hyphenMode
            )
            return fragment
        }

        /**
         * MESSAGE is stored as null so the resource branch in onCreateView is skipped and
         * messageText is shown; a null messageText hides the message view.
         */
        fun newInstance(
            @StringRes title: Int,
            messageText: String?,
            @StringRes posBtnTxt: Int,
            @StringRes negBtnTxt: Int?,
            @DrawableRes img: Int = 0,
            hyphenMode: Int? = 2
        ): MirrorDialogFragment {
            val fragment = MirrorDialogFragment()
            fragment.arguments = bundleOf(
                    TITLE to title,
                    MESSAGE to null,
                    MESSAGE_TEXT to messageText,
                    POS_BTN_TXT to posBtnTxt,
                    NEG_BTN_TXT to negBtnTxt,
                    IMAGE to img,
                    HYPHEN_MODE to hyphenMode
            )
            return fragment
        }

        const val TAG = "MirrorDialogFragment"
    }

    private val selectSubject = PublishSubject.create<DialogAction>()
    val selectClick: Observable<DialogAction> = selectSubject

    var title: Int = 0
    var imgResource: Int = 0
    var message: Int? = null
    var messageText: String? = null

    var negBtnTxt: Int? = null
    var posBtnTxt = 0

    var hyphenMode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = requireArguments().getInt(TITLE)
        // getInt returns 0 for a missing or null entry, so message and negBtnTxt become 0 rather
        // than null whenever arguments exist, which is what the != 0 checks in onCreateView rely
        // on.
        message = arguments?.getInt(MESSAGE)
        messageText = arguments?.getString(MESSAGE_TEXT)
        posBtnTxt = requireArguments().getInt(POS_BTN_TXT)
        negBtnTxt = arguments?.getInt(NEG_BTN_TXT)
        imgResource = requireArguments().getInt(IMAGE)
        // A null hyphenMode stored by newInstance also reads back as 0, not 2.
        hyphenMode = arguments?.getInt(HYPHEN_MODE) ?: 2
        setStyle(
            STYLE_NORMAL,
            R.style.MediumScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cancel_dialog_fragment, container, false)

        // Resource id 0 means no title, so the view is hidden.
        if (title == 0) {
            view.findViewById<TextView>(R.id.title).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.title).setText(title)
        }

        view.findViewById<TextView>(R.id.pos_button).setText(posBtnTxt)

        view.findViewById<TextView>(R.id.message).setHyphenationFrequency(hyphenMode)

        // A message resource wins over messageText; for example newInstance(title, "Try again",
        // ok, null) stores MESSAGE as null, which reads back as 0, so "Try again" is shown.
        if (message != 0) {
            view.findViewById<TextView>(R.id.message).setText(message!!)
        } else if (messageText != null) {
            view.findViewById<TextView>(R.id.message).text = messageText
        } else {
            view.findViewById<TextView>(R.id.message).visibility = View.GONE
        }


        if (negBtnTxt != 0) {
            view.findViewById<TextView>(R.id.neg_button).setText(negBtnTxt!!)
        } else {
            view.findViewById<TextView>(R.id.neg_button).visibility = View.GONE
        }

        // With img 0 the image view keeps the visibility set in the layout.
        if (imgResource != 0) {
            view.findViewById<ImageView>(R.id.modal_image).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.modal_image).setImageResource(imgResource)
        }

        // Clicks only emit; subscribers must dismiss the dialog themselves.
        view.findViewById<TextView>(R.id.pos_button).setOnClickListener {
            selectSubject.onNext(DialogAction.PosBtnClick)
        }

        view.findViewById<TextView>(R.id.neg_button).setOnClickListener {
            selectSubject.onNext(DialogAction.NegBtnClick)
        }

        return view
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Emitted on every dismissal, including a cancel and a dismiss made by a subscriber after
        // a button action.
        selectSubject.onNext(DialogAction.Dismiss)
    }

    override fun show(manager : FragmentManager, tag: String?) {
        try {
            // If a fragment is already added under this tag, the call does nothing; an
            // IllegalStateException, such as from showing after state is saved, is logged rather
            // than thrown.
            if (manager.findFragmentByTag(tag) == null) {
                super.show(manager, tag)
            }
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }
}
