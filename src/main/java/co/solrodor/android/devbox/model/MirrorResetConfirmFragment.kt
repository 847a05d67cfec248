/*
 * Bottom sheet that asks the user to confirm a mirror reset, shows a caller-supplied subtitle and
 * reports the answer through mirrorReset. OK emits true and Cancel emits false, each then
 * dismissing the sheet. Closing the sheet also emits false.
 */
package co.solrodor.android.devbox.model

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import co.solrodor.android.R
import co.solrodor.android.fragments.BaseBottomSheetFragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

private const val ARG_TITLE = "title"

class MirrorResetConfirmFragment : BaseBottomSheetFragment() {
    companion object {
        /**
         * The title travels in the arguments bundle so it survives fragment recreation.
         */
        fun newInstance(title: String) = MirrorResetConfirmFragment().apply {
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            arguments = args
        }
    }

    override val contentLayout = R.layout.fragment_mirror_reset_confirm

    override val titleResource = R.string.reset_mirror_title

    /**
     * Read lazily on first use in onViewCreated; missing arguments or a missing key give an empty
     * subtitle.
     */
    private val title by lazy {
        arguments?.getString(ARG_TITLE, "") ?: ""
    }

    /**
     * A PublishSubject delivers only to current subscribers, so callers must subscribe before the
     * user answers. It is exposed below as a plain Observable so callers cannot emit.
     */
    private val mirrorResetSubject = PublishSubject.create<Boolean>()
    val mirrorReset: Observable<Boolean> = mirrorResetSubject

    override fun onAttach(context: Context) {
        // Needed for dependency injection
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.takeOverSubtitle).text = title

        requireView().findViewById<Button>(R.id.okButton).setOnClickListener {
            mirrorResetSubject.onNext(true)
            dismiss()
        }

        requireView().findViewById<Button>(R.id.cancelButton).setOnClickListener {
            mirrorResetSubject.onNext(false)
            dismiss()
        }
    }

    override fun onSheetClosed() {
        // Closing the sheet reports false, the same as Cancel.
        mirrorResetSubject.onNext(false)
    }
}
