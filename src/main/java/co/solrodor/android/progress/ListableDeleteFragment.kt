/*
 * Shows a delete confirmation dialog and reports a confirmed delete through the deleteClick
 * stream. newInstance stores in the arguments bundle whether the item is a workout. onCreateDialog
 * reads that flag back to choose between the workout and training messages.
 */
package co.solrodor.android.progress

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import co.solrodor.android.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

private const val IS_WORKOUT = "isWorkout"

class ListableDeleteFragment : DialogFragment() {

    private val deleteClickSubject = PublishSubject.create<Unit>()
    val deleteClick: Observable<Unit> = deleteClickSubject
    lateinit var uuid: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the workout message both when arguments are missing and when the flag was
        // never stored.
        val isWorkout = arguments?.getBoolean(IS_WORKOUT, true) ?: true
        val alertDialog = AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.delete))
            .setMessage(getString(if (isWorkout) R.string.delete_workout_message else R.string.delete_training_message))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                deleteClickSubject.onNext(Unit)
                (dialog as AlertDialog).dismiss()
            }
            .setNegativeButton(getString(R.string.cancel_delete)) { dialog, _ ->
                (dialog as AlertDialog).dismiss()
            }
            .create()
        return alertDialog
    }

    companion object {
        /**
         * Creating the fragment through this method keeps the flag in the arguments bundle, so the
         * right message survives fragment recreation.
         */
        fun newInstance(isWorkout: Boolean): ListableDeleteFragment {
            return ListableDeleteFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_WORKOUT, isWorkout)
                }
            }
        }
    }
}
