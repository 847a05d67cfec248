/*
 * Bottom sheet that asks whether to leave the training session and shows the session's end time in
 * its message. The caller learns the answer by subscribing to onLeaveTraining. OK emits true and
 * cancel emits false, and each then dismisses the sheet. Closing the sheet also emits false.
 * Create it through newInstance so the end time is stored in the arguments.
 */
package co.solrodor.android.fitnesssession.training

import android.content.Context
import android.os.Bundle
import android.view.View
import co.solrodor.android.R
import co.solrodor.android.fragments.BaseBottomSheetFragment
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_leave_training.view.*

/**
 * Modal asking the user whether they want to leave the current training session.
 */
class LeaveTrainingFragment : BaseBottomSheetFragment() {
    // A PublishSubject only delivers values to observers subscribed at the moment of emission, so
    // callers must subscribe before the sheet is shown.
    private val onLeaveTrainingSubject = PublishSubject.create<Boolean>()
    // Exposed as a plain Observable so callers can listen but cannot push answers.
    val onLeaveTraining: Observable<Boolean> = onLeaveTrainingSubject

    override val contentLayout = R.layout.fragment_leave_training
    override val titleResource = R.string.leave_session

    override fun onAttach(context: Context) {
        // Dependencies are injected before super.onAttach runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The end time fills the placeholder in the message string; if there are no arguments or
        // no END_TIME entry, "--" is shown instead.
        requireView().leaveSessionMessage.text =
                getString(R.string.leave_session_message).format(arguments?.getString(END_TIME) ?: "--")
        requireView().okButton.setOnClickListener {
            // The answer is emitted before dismiss so the subscriber receives it while the sheet
            // still exists.
            onLeaveTrainingSubject.onNext(true)
            dismiss()
        }
        requireView().cancelButton.setOnClickListener {
            onLeaveTrainingSubject.onNext(false)
            dismiss()
        }
    }

    override fun onSheetClosed() {
        // Make sure the disposable from subscribing to close button click is cleaned up
        onLeaveTrainingSubject.onNext(false)
    }

    companion object {
        const val TAG = "LeaveTrainingFragment"
        private const val END_TIME = "END_TIME"

        /**
         * The end time goes into the fragment arguments rather than a field, so it is still
         * available if the fragment is recreated.
         */
        fun newInstance(endTime: String) = LeaveTrainingFragment().apply {
            arguments = Bundle(2).apply {
                putString(END_TIME, endTime)
            }
        }
    }
}
