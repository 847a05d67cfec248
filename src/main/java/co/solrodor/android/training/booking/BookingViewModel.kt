/*
 * Runs a step-by-step training booking flow (session type, calendar, information, payment,
 * confirmation) as a small state machine. Each save method records its choice, posts a
 * BookingEvents value through events and logs a screen event; lastState remembers the current step
 * so start() can resume or restart and goBack() can step back. Calendars load once in init on the
 * main thread, and trainersForSession is the subset allowed by the chosen session type.
 * saveSessionType does not refilter, so filterTrainersForSession must be called after it for the
 * trainer list to match the new type.
 */
package co.solrodor.android.training.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.usernavigation.ScreenEvent
import co.solrodor.android.analytics.events.usernavigation.SessionBooking
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.model.Training
import co.solrodor.android.training.booking.services.acuity.AppointmentType
import co.solrodor.android.training.booking.services.acuity.Calendar
import co.solrodor.android.training.booking.services.acuity.FormField
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

private const val DATE_COUNT = 14
/**
 * Internal users get 28 selectable days instead of 14.
 */
private const val DATE_COUNT_INTERNAL_USER = 28
const val CHECKBOX_TAG = "checkboxlist"
const val TEXTBOX_TAG = "textbox"

class BookingViewModel @Inject constructor(
  private val bookingRepository: BookingRepository,
  userRepository: UserRepository,
  private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

  val dateCountForSelector: Int = if (userRepository.user?.isInternal == true) {
    DATE_COUNT_INTERNAL_USER
  } else {
    DATE_COUNT
  }

  var sessionType: AppointmentType? = null
  /**
   * -1 means no calendar is chosen; reset() restores it.
   */
  var selectedCalendarId = -1
    private set
  var selectedTrainerName = ""
    private set
  var training: Training? = null
    private set

  var trainingRequest: TrainingRequest? = null
    private set

  var equipmentForm: FormField? = null
    private set
  var noteForm: FormField? = null
    private set

  var selectedDate: Date = Date()
    private set

  // Trainer picked in the trainer spinner; cleared when going back to the session type step.
  var spinnerTrainerSelection: Calendar? = null

  var screenName4analytics = "PT Booking"
    private set

  private val eventsInternal = MutableLiveData<Event<BookingEvents>>()
  val events: LiveData<Event<BookingEvents>> = eventsInternal

  private val calendarsInternal = MutableLiveData<List<Calendar>>(emptyList())
  val calendars: LiveData<List<Calendar>> = calendarsInternal

  private val trainersInternal = MutableLiveData<List<Calendar>>(emptyList())
  val trainersForSession: LiveData<List<Calendar>> = trainersInternal

  /**
   * Mirrors the last posted event; start() and goBack() branch on it.
   */
  private var lastState: BookingEvents = BookingEvents.Started

  init {
    updateState(BookingEvents.Started)
    compositeDisposable.add(
      bookingRepository.calendars()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          calendarsInternal.value = it
          // Calendars arrive asynchronously, so the trainer list is rebuilt here; with no session
          // type set the filter yields an empty list.
          filterTrainersForSession()
        }) {
          Timber.e(it)
        }
    )
  }

  /**
   * From Started it re-posts and tracks, from Done or PaymentCompleted it resets first, and from
   * any other step it re-posts that step without tracking, e.g. returning to the calendar step.
   */
  fun start() {
    if (lastState == BookingEvents.Started) {
      updateState(BookingEvents.Started)
      trackScreen(BookingEvents.Started)
    } else if (lastState == BookingEvents.Done || lastState == BookingEvents.PaymentCompleted) {
      reset()
      updateState(BookingEvents.Started)
      trackScreen(BookingEvents.Started)
    } else {
      updateState(lastState)
    }
  }

  fun saveSessionType(sessionType: AppointmentType) {
    // The event is posted before the field changes, so an observer reading sessionType during
    // dispatch still sees the old value.
    updateState(BookingEvents.SessionTypeSelected(sessionType))
    this.sessionType = sessionType
    trackScreen(BookingEvents.SessionTypeSelected(sessionType))
  }

  fun saveCalendar(
    calendarId: Int,
    date: Date,
    trainerName: String
  ) {
    updateState(BookingEvents.CalendarSelected)
    selectedCalendarId = calendarId
    selectedDate = date
    selectedTrainerName = trainerName
    trackScreen(BookingEvents.CalendarSelected)
  }

  fun saveTraining(
    training: Training,
    trainingRequest: TrainingRequest
  ) {
    updateState(BookingEvents.InformationEntered)
    this.training = training
    this.trainingRequest = trainingRequest
    trackScreen(BookingEvents.InformationEntered)
  }

  fun completePayment() {
    updateState(BookingEvents.PaymentCompleted)
    trackScreen(BookingEvents.PaymentCompleted)
  }

  fun confirmAppointment() {
    updateState(BookingEvents.Done)
    // Booking is only tracked when a training request exists, with an empty name if no session
    // type is set.
    trainingRequest?.let {
      val name = sessionType?.name ?: ""
      analyticsManager.track(SessionBooking(it, name, true))
    }
    reset()
  }

  fun filterTrainersForSession() {
    // Example: calendarIds [3, 5] over calendars with ids 3, 4, 5 keeps 3 and 5.
    trainersInternal.value = calendars.value?.filter {
      sessionType?.calendarIds?.contains(it.id) == true
    }
  }

  fun goBack() {
    // Nothing happens on the information or payment steps; SessionTypeSelected goes to Started,
    // CalendarSelected goes back to SessionTypeSelected, and Started or Done become Done.
    if (lastState != BookingEvents.InformationEntered &&
      lastState != BookingEvents.PaymentCompleted
    ) {
      updateState(
        when (lastState) {
          is BookingEvents.SessionTypeSelected -> {
            spinnerTrainerSelection = null
            BookingEvents.Started
          }
          // Relies on saveSessionType having run before the calendar step.
          BookingEvents.CalendarSelected -> BookingEvents.SessionTypeSelected(sessionType!!)
          else -> BookingEvents.Done
        }
      )
    }
  }

  /**
   * trainingRequest, equipmentForm and noteForm are not cleared here; the next saveTraining or
   * fetchForm overwrites them.
   */
  fun reset() {
    sessionType = null
    selectedTrainerName = ""
    selectedCalendarId = -1
    spinnerTrainerSelection = null
    training = null
    selectedDate = Date()
  }

  fun fetchForm() {
    compositeDisposable.add(
      bookingRepository.forms()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // Needs sessionType to be set; first() throws NoSuchElementException when no form or
          // field matches, and null fields leave both forms unchanged.
          val filteredForm = it.first { form -> form.appointmentTypeIds.contains(sessionType?.id) }
          filteredForm.fields?.let { fields ->
            equipmentForm = fields.first { field -> field.type == CHECKBOX_TAG }
            noteForm = fields.first { field -> field.type == TEXTBOX_TAG }
          }
        }) {
          Timber.e(it)
        }
    )
  }

  private fun updateState(event: BookingEvents) {
    // LiveData setValue must run on the main thread, which is why the subscriptions observe on it.
    lastState = event
    eventsInternal.value = Event(event)
  }

  private fun trackScreen(event: BookingEvents) {
    // Any other event keeps the previous name and tracks it again.
    screenName4analytics = when (event) {
      is BookingEvents.Started -> "PT Booking Session Type"
      is BookingEvents.SessionTypeSelected -> "PT Booking Calendar"
      is BookingEvents.CalendarSelected -> "PT Booking Survey"
      is BookingEvents.InformationEntered -> "PT Booking Payment"
      is BookingEvents.PaymentCompleted -> "PT Booking Confirmation"
      else -> screenName4analytics
    }
    analyticsManager.track(ScreenEvent(screenName4analytics))
  }

  fun restartFlow() {
    // Unlike start(), this keeps all selections and tracks no screen.
    updateState(BookingEvents.Started)
  }
}
