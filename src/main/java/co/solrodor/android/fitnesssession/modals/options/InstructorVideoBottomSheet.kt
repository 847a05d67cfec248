/*
 * Shows a bottom sheet for choosing the instructor video size (Small, Dynamic or Large). Each view
 * creation takes the starting choice from the arguments. Each tap stores the choice in the view
 * model and refreshes the three checkmarks. Every dismissal emits the chosen id through result.
 * Because result is a PublishSubject, callers must subscribe before the sheet closes or they miss
 * the value.
 */
package co.solrodor.android.fitnesssession.modals.options

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import co.solrodor.android.R
import co.solrodor.android.fragments.BaseBottomSheetFragment
import co.solrodor.android.fragments.DismissIcon
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class InstructorVideoBottomSheet : BaseBottomSheetFragment() {

    override val dismissIcon: DismissIcon
        get() = DismissIcon.CHEVRON
    override val contentLayout: Int = R.layout.instructor_video_bottom_sheet
    override val titleResource: Int = R.string.instructor_video

    private val viewModel: InstructorVideoViewModel by viewModels()
    /**
     * A PublishSubject does not replay, so only subscribers attached at dismissal receive the id.
     */
    private val resultSubject = PublishSubject.create<Int>()
    val result: Observable<Int> = resultSubject

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when no arguments were set. first throws NoSuchElementException
        // when the stored int is not 0, 1 or 2.
        viewModel.selection =
            VideoSize.values().first { it.id == requireArguments().getInt(ARG_INITIAL) }
        updateCheckmarks()

        requireView().findViewById<ConstraintLayout>(R.id.smallContainer).setOnClickListener {
            viewModel.selection = VideoSize.Small
            updateCheckmarks()
        }

        requireView().findViewById<ConstraintLayout>(R.id.dynamicContainer).setOnClickListener {
            viewModel.selection = VideoSize.Dynamic
            updateCheckmarks()
        }

        requireView().findViewById<ConstraintLayout>(R.id.largeContainer).setOnClickListener {
            viewModel.selection = VideoSize.Large
            updateCheckmarks()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Emits on every dismissal, including the chevron, even when the choice did not change.
        // The emission comes before super.onDismiss.
        resultSubject.onNext(viewModel.selection.id)
        super.onDismiss(dialog)
    }

    /**
     * Exactly one checkmark ends up visible, the one matching the current selection.
     */
    private fun updateCheckmarks() {
        requireView().findViewById<ImageView>(R.id.smallCheckmark).visibility =
            if (viewModel.selection == VideoSize.Small) View.VISIBLE else View.GONE

        requireView().findViewById<ImageView>(R.id.dynamicCheckmark).visibility =
            if (viewModel.selection == VideoSize.Dynamic) View.VISIBLE else View.GONE

        requireView().findViewById<ImageView>(R.id.largeCheckmark).visibility =
            if (viewModel.selection == VideoSize.Large) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * initialSelection must be a VideoSize id, for example 0 for Dynamic.
         */
        fun newInstance(initialSelection: Int) = InstructorVideoBottomSheet().apply {
            arguments = bundleOf(
                ARG_INITIAL to initialSelection
            )
        }
    }
}
