/*
 * Shows the bookable time slots for a chosen date and trainer, and lets the user pick one and
 * continue. Clicks from the slot adapter go to CalendarViewModel, and the fragment draws its
 * loading, error or content states. The activity-scoped BookingViewModel supplies the session
 * type, trainer selection and date count, and it receives the chosen slot. Date tabs, the trainer
 * dialog and the clear button all call fetchSlots. Adapter subscriptions live from onCreate to
 * onDestroy, while the LiveData observers follow the view lifecycle.
 */
package co.solrodor.android.training.booking.screens.calendar

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.training.booking.BookingViewModel
import co.solrodor.android.training.booking.screens.calendar.trainers.TrainersFragment
import co.solrodor.android.training.booking.services.acuity.Calendar
import co.solrodor.android.ui.DateSelector
import co.solrodor.android.util.DateUtil
import co.solrodor.android.util.timberSubscribe
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.fragment_calendar.*

class CalendarFragment : MirrorFragment() {

    private lateinit var dateSelector: DateSelector
    // Holds the subscription to the currently open trainer dialog; it is reassigned on each
    // spinner tap and disposed after the first selection arrives.
    private var trainerDisposable: Disposable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to this fragment, while bookingViewModel below is shared across the activity; both
    // need viewModelFactory injected before first access.
    private val viewModel: CalendarViewModel by viewModels { viewModelFactory }
    private val bookingViewModel: BookingViewModel by activityViewModels { viewModelFactory }
    // Created with the fragment rather than the view, so it survives view recreation and keeps its
    // click streams.
    private val adapter = CalendarSlotsAdapter()
    private val compositeDisposable = CompositeDisposable()

    // Subscribes once per fragment instance because the adapter outlives the view; observeOn keeps
    // view model calls on the main thread.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable.add(
                adapter.onSlotSelected.observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe {
                            viewModel.selectSlot(it)
                        }
        )

        compositeDisposable.add(
                adapter.onTrainerClicked.observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe {
                            viewModel.trainerClicked(it)
                        }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_calendar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // underline clear selections button
        clearSelections.paintFlags = clearSelections.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        clearSelections.setOnClickListener {
            // Refetches slots for the current date with no trainer id; sessionType must already be
            // set, because the non-null assertion throws otherwise.
            viewModel.fetchSlots(dateSelector.selectedDate, bookingViewModel.sessionType!!)
            bookingViewModel.spinnerTrainerSelection = null
        }

        slots.adapter = adapter
        slots.layoutManager = LinearLayoutManager(activity)
        // Removing the animator means setData redraws slot selection changes without item
        // animations.
        slots.itemAnimator = null
        initDateSelector(bookingViewModel.dateCountForSelector)

        // An empty calendar list is ignored; a non-empty one seeds the view model and restores the
        // spinner from the saved trainer selection.
        bookingViewModel.calendars.observe(viewLifecycleOwner, Observer { calendars ->
            if (calendars.isNotEmpty()) {
                viewModel.initCalendars(calendars)
                renderSpinnerContent(bookingViewModel.spinnerTrainerSelection)
            }
        })

        viewModel.viewStates.observe(viewLifecycleOwner, Observer { viewState ->
            when (viewState) {
                CalendarViewState.Loading -> renderLoading()
                CalendarViewState.Error -> renderError()
                is CalendarViewState.Content -> renderContent(viewState)
            }
        })

        trainerSpinner.setOnClickListener {
            activity?.supportFragmentManager?.let {
                TrainersFragment.newInstance().let { fragment ->
                    trainerDisposable = fragment.trainerSelected
                            .observeOn(AndroidSchedulers.mainThread())
                            .timberSubscribe {
                                // Disposing on the first emission means each opened dialog
                                // delivers at most one selection to this fragment.
                                trainerDisposable?.dispose()
                                // An empty Optional means any trainer, so a null calendar and a
                                // null id are passed on.
                                val selectedCalendar = if (it.isPresent) it.get() else null
                                renderSpinnerContent(selectedCalendar)
                                viewModel.fetchSlots(dateSelector.selectedDate,
                                                     bookingViewModel.sessionType!!,
                                                     selectedCalendar?.id
                                )
                            }
                    fragment.show(it, "TrainersFragment")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes the adapter subscriptions but leaves the composite usable.
        compositeDisposable.clear()
        trainerDisposable?.dispose()
    }

    private fun renderLoading() {
        progress.visibility = View.VISIBLE
        errorState.visibility = View.GONE
        nextButton.isEnabled = false
        adapter.setData(emptyList())
    }

    // Replaces the adapter data on every content state, then enables Next only when a selected
    // slot exists.
    private fun renderContent(viewState: CalendarViewState.Content) {
        progress.visibility = View.GONE
        adapter.setData(viewState.slots)

        if (viewState.slots.isNotEmpty()) {
            errorState.visibility = View.GONE
            clearSelections.visibility = View.GONE

            val selectedSlot = viewState.slots.firstOrNull { it.isSelected }
            if (selectedSlot != null) {
                // A selected slot whose calendarId is -1 leaves Next disabled, while any other id
                // enables it.
                nextButton.isEnabled = selectedSlot.calendarId != -1
                // The listener captures this render's selected slot and is replaced on the next
                // render; a null name is saved as an empty string.
                nextButton.setOnClickListener {
                    bookingViewModel.saveCalendar(selectedSlot.calendarId, selectedSlot.time, selectedSlot.name ?: "")
                }
            } else {
                nextButton.isEnabled = false
            }
        } else {
            nextButton.isEnabled = false
            errorState.visibility = View.VISIBLE
            errorTitle.setText(R.string.calendar_empty_title)
            errorDescription.setText(R.string.calendar_empty_description)
            // The clear button appears only for an empty result, and only when the state asks for
            // it.
            clearSelections.visibility = if (viewState.showClearSelections) View.VISIBLE else View.GONE
        }

        // rendering content of the trainer spinner
        renderSpinnerContent(viewState.selectedCalendar)
    }

    private fun renderError() {
        progress.visibility = View.GONE
        errorState.visibility = View.VISIBLE
        // Blanks the title because an earlier empty-content render may have set the empty-state
        // title.
        errorTitle.text = ""
        nextButton.isEnabled = false
        errorDescription.setText(R.string.generic_error_occurred)
    }

    // Null shows the any-trainer label and hides the avatar; a trainer without a name falls back
    // to the unknown-name string.
    private fun renderSpinnerContent(trainerCalendar: Calendar?) {
        if (trainerCalendar != null) {
            spinnerName.text = trainerCalendar.name ?: getString(R.string.calendar_unknown_trainer_name)
            Glide.with(requireContext())
                    .load(trainerCalendar.thumbnailUrl)
                    .into(spinnerAvatar)
            spinnerAvatar.visibility = View.VISIBLE
        } else {
            spinnerName.setText(R.string.calendar_any_trainer)
            spinnerAvatar.visibility = View.GONE
        }
    }

    // Builds the selector from dateCountForSelector dates; for example, a count of 7 gives 7 dates
    // and 7 tabs. A date selection does nothing until sessionType is set.
    private fun initDateSelector(dateCountForSelector: Int) {
        dateSelector = DateSelector(
                tabLayout = dates,
                onSelection = { _, date ->
                    bookingViewModel.sessionType?.let { sessionType ->
                        viewModel.fetchSlots(date, sessionType, bookingViewModel.spinnerTrainerSelection?.id)
                    }
                },
                    dates = DateUtil.getListOfDates(dateCountForSelector),
                    onLayout = {
                        for (i in 0 until dateCountForSelector) {
                            // Adds one empty tab per date; DateSelector receives the date list
                            // separately.
                            dates.addTab(dates.newTab())
                        }
                    }
            )
        }

    // Holds a tag string and a factory that returns a new fragment with no arguments.
    companion object {
        const val TAG = "CalendarFragment"

        fun newInstance() = CalendarFragment()
    }
}
