/*
 * Shows the booking confirmation screen, reading session type, trainer name, date and training
 * from the activity-scoped BookingViewModel, while a fragment-scoped ConfirmationViewModel handles
 * the cancel charge, cancellation and tracking. After inflation, onViewCreated fills the image and
 * text views and then wires three buttons: done confirms the appointment, calendar opens a
 * calendar insert intent, and cancel starts a two-step dialog chain. That chain first asks to
 * cancel; on confirmation it cancels the session and shows a reschedule dialog, whose positive
 * button restarts booking and whose negative button finishes the activity. Each dialog's click
 * stream is held in one shared disposable.
 */
package co.solrodor.android.training.booking.screens.confirmation

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.MessageHelper
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.workout.WorkoutDialogMode
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.fragments.safeDismiss
import co.solrodor.android.training.booking.BookingViewModel
import co.solrodor.android.util.timberSubscribe

import com.bumptech.glide.Glide

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

class ConfirmationFragment : MirrorFragment() {
    /**
     * ConfirmationViewModel lives with this fragment, while BookingViewModel is shared through the
     * activity, so values chosen on earlier booking screens are read here.
     */
    private val viewModel: ConfirmationViewModel by viewModels { viewModelFactory }
    private val bookingViewModel: BookingViewModel by activityViewModels { viewModelFactory }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Pinned to Locale.US so the month name and AM/PM marker stay English, giving a month name,
     * day and year, then 'at' and a 12-hour time.
     */
    private val dateFormatter = SimpleDateFormat("MMMM d, yyyy 'at' h:mm a", Locale.US)
    /**
     * Holds the subscription for whichever cancel or reschedule dialog is showing; it is replaced
     * each time showCancellationModes runs.
     */
    private var cancelTrainingDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers use view!!, so they must run here, after onCreateView has returned the
        // view.
        setUpViews()
        setClickListeners()
    }

    private fun setUpViews() {
        // The image load is skipped when the fragment has no context.
        context?.let {
            Glide.with(it)
                .load(bookingViewModel.sessionType?.image)
                .into(view!!.findViewById<ImageView>(R.id.sessionImage))
        }
        view!!.findViewById<TextView>(R.id.session).text = resources
            .getString(
                R.string.session_with,
                bookingViewModel.sessionType?.name.orEmpty(),
                bookingViewModel.selectedTrainerName
            )
        // The session type's duration goes in as the second format argument, so the string
        // resource decides how it is shown.
        view!!.findViewById<TextView>(R.id.sessionTime).text = resources
            .getString(
                R.string.session_date_and_duration,
                dateFormatter.format(bookingViewModel.selectedDate),
                bookingViewModel.sessionType?.duration
            )
    }

    private fun setClickListeners() {
        view!!.findViewById<TextView>(R.id.doneButton).setOnClickListener {
            bookingViewModel.confirmAppointment()
        }
        view!!.findViewById<TextView>(R.id.cancelButton).setOnClickListener {
            showCancellationModes(
                WorkoutDialogMode.CancelFitnessSessionMode(
                    hasCharge = viewModel.hasCancelCharge(bookingViewModel.selectedDate.time),
                    training = bookingViewModel.training!!
                )
            )
        }
        view!!.findViewById<ConstraintLayout>(R.id.calendarButton).setOnClickListener {
            val intent = Intent(Intent.ACTION_INSERT).apply {
                data = CalendarContract.Events.CONTENT_URI
                putExtra(
                    CalendarContract.Events.TITLE,
                    resources.getString(
                        R.string.session_with,
                        bookingViewModel.sessionType?.name.orEmpty(),
                        bookingViewModel.selectedTrainerName
                    )
                )
                putExtra(CalendarContract.Events.DESCRIPTION, bookingViewModel.sessionType?.description)
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, bookingViewModel.selectedDate.time)
                putExtra(
                    CalendarContract.EXTRA_EVENT_END_TIME,
                    bookingViewModel.selectedDate.time + bookingViewModel.sessionType?.duration!! * 60 * 1000
                )
            }

            // resolveActivity returns null when no installed app handles the insert intent, so a
            // toast is shown instead of calling startActivity, which would throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(requireContext().packageManager) == null) {
                MessageHelper.showToast(context, getString(R.string.calendar_not_supported))
            } else {
                // Tracking happens only when an app can take the intent.
                viewModel.trackAddtoCalendar(bookingViewModel.training!!)
                startActivity(intent)
            }
        }
    }

    private fun showCancellationModes(mode: WorkoutDialogMode) {
        var cancelDialogFragment: MirrorDialogFragment? = MirrorDialogFragment.newInstance(
            title = mode.title,
            message = mode.message,
            posBtnTxt = mode.postBtnTxt,
            negBtnTxt = mode.negBtnTxt,
            img = mode.imgResource
        )
        // selectClick is observed on the main thread because the handler dismisses the dialog and
        // may show another one.
        cancelTrainingDisposable = cancelDialogFragment?.selectClick
            ?.observeOn(AndroidSchedulers.mainThread())?.timberSubscribe { action ->
                cancelTrainingDisposable?.dispose()
                cancelDialogFragment?.safeDismiss()
                cancelDialogFragment = null
                if (action == MirrorDialogFragment.DialogAction.PosBtnClick) {
                    when (mode) {
                        is WorkoutDialogMode.CancelFitnessSessionMode -> {
                            // The cancel request is sent first, then the reschedule dialog is
                            // shown with the same charge flag and training.
                            viewModel.cancelSession(
                                mode.training.id,
                                bookingViewModel.trainingRequest!!,
                                bookingViewModel.sessionType?.name.orEmpty()
                            )
                            showCancellationModes(
                                WorkoutDialogMode.RescheduleSessionMode(
                                    mode.hasCharge,
                                    mode.training
                                )
                            )
                        }
                        is WorkoutDialogMode.RescheduleSessionMode -> {
                            // Accepting the reschedule dialog restarts the booking flow in the
                            // shared view model instead of leaving the screen.
                            bookingViewModel.start()
                        }
                    }
                } else {
                    // Declining the cancel dialog only closes it; declining the reschedule dialog,
                    // shown after cancellation, finishes the whole activity.
                    if (mode is WorkoutDialogMode.RescheduleSessionMode) activity?.finish()
                }
            }
        cancelDialogFragment?.run {
            // The click subscription is set up before show, so it is in place before the dialog
            // can be clicked.
            show(requireActivity().supportFragmentManager, this.tag)
        }
    }

    companion object {
        fun newInstance() =
            ConfirmationFragment()
        const val TAG = "ConfirmationFragment"
    }
}
