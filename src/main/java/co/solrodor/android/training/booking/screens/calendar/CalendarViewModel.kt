package co.solrodor.android.training.booking.screens.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.training.booking.BookingRepository
import co.solrodor.android.training.booking.services.acuity.AppointmentType
import co.solrodor.android.training.booking.services.acuity.Calendar
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

class CalendarViewModel @Inject constructor(private val bookingRepository: BookingRepository) : BaseViewModel() {

    private val viewStatesInternal = MutableLiveData<CalendarViewState>(CalendarViewState.Loading)

    val viewStates: LiveData<CalendarViewState> = viewStatesInternal

    /**
     * Entries are keyed by (session type ID, date) and removed only when their request fails. Each stored Single replays
     * its one result to every later subscriber.
     */
    private val availableTimesCache = LinkedHashMap<Pair<Int, Date>, Single<List<Pair<Int, List<Date>>>>>()

    private var calendars: Map<Int, Calendar>? = null

    private var slotsDisposable: Disposable? = null

    /**
     * When the current state is Loading or Error, this falls back to a default Content, so copies
     * made then start with empty slots.
     */
    private val contentState: CalendarViewState.Content
        get() = viewStatesInternal.value as? CalendarViewState.Content ?: CalendarViewState.Content()

    /**
     * Initialize with a list of calendars.
     */
    fun initCalendars(calendarList: List<Calendar>) {
        // If two calendars share an ID, the last one wins. Times for IDs missing here are dropped
        // when slots are built.
        calendars = calendarList.associateBy { it.id }
    }

    /**
     * Try fetching the slots for the given date and session type (as cache key).
     * See [formatSlots] for details.
     */
    fun fetchSlots(date: Date, sessionType: AppointmentType, calendarId: Int? = null) {
        // A repeat call for the same date and session type reuses the stored Single and sends no
        // new requests.
        val (slotsSingle, wasCached) = availableTimes(date, sessionType)
        formatSlots(date, sessionType, slotsSingle, calendarId, wasCached)
    }

    fun selectSlot(slot: SlotRowState) {
        // Rows are compared by data-class equality, so every row equal to the tapped one is marked
        // selected.
        val selectedContent = contentState.slots.map { slotState ->
            slotState.copy(isSelected = slotState == slot)
        }
        viewStatesInternal.value = contentState.copy(slots = selectedContent)
    }

    fun trainerClicked(slot: SlotRowState) {
        val updated = contentState.slots.map { slotState ->
            if (slotState == slot) {
                // A row with no description never expands. Tapping an expanded row always
                // collapses it.
                slotState.copy(isExpanded = !slotState.isExpanded && !slotState.description.isNullOrEmpty())
            } else {
                slotState
            }
        }
        viewStatesInternal.value = contentState.copy(slots = updated)
    }

    /**
     * Try to retrieve the available times Single for the given date & session type
     * from the cache, building it if missing. Will return a pair containing the [Single] and a boolean flag
     * indicating whether or not the Single was retrieved from cache.
     *
     * ### NOTE
     * Once the Single is built it is cached until its request fails. As such, this
     * helper method should only be used to evaluate one date at a time. DO NOT use this
     * to fetch all available times for a wide range of dates and try to cache their Singles!
     */
    private fun availableTimes(date: Date, sessionType: AppointmentType): Pair<Single<List<Pair<Int, List<Date>>>>, Boolean> {
        val key = Pair(sessionType.id, date)
        val single = availableTimesCache[key]
        return if (single != null) {
            Pair(single, true)
        } else {
            val built = buildAvailableTimesSingle(date, sessionType)
            availableTimesCache[key] = built
            Pair(built, false)
        }
    }

    /* ************************** Booking Helpers ************************** */

    /**
     * Build the request to retrieve the [Single] of available times for a given date.
     * The [AppointmentType] and associated [AppointmentType.calendarIds] are used to call
     * [BookingRepository.availableTimes], and the zipped result is cached and returned.
     *
     * @param date The date for which available times should be fetched.
     * @param sessionType The corresponding [AppointmentType] for the [date].
     */
    private fun buildAvailableTimesSingle(date: Date, sessionType: AppointmentType): Single<List<Pair<Int, List<Date>>>> = Single
        .zip(sessionType.calendarIds.map { bookingRepository.availableTimes(date, sessionType.id, it) }) { it.map { each -> each as DatesByCalendarId } }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError { availableTimesCache.remove(Pair(sessionType.id, date)) }
        .cache()

    /**
     * Given a [Single] of available times as a List<Pair<Int, List<Date>>>,
     * keep the times of the requested calendar (or of all known calendars) and pair each time with its calendar.
     * Finally, convert these times to [SlotRowState]s sorted by time and update the view state with
     * all of the available session times.
     *
     * If the user's requested time slots are not available (the [SlotRowState] list from the above
     * description is empty), the Repository will be asked whether any other times at the gym are
     * available, so the user can be informed and allowed to view all available times at the gym
     * (see [CalendarViewState.Content.showClearSelections]).
     *
     * @param date The date for which the [slotsSingle] values have been fetched on.
     * @param sessionType The corresponding [AppointmentType] to lookup available times for. Used for
     *                    calling again to the repository to check if other available times exist.
     * @param slotsSingle A wrapper [Single] containing the result of a call to the repository
     *                    regarding available times for a single date.
     * @param calendarId ID of a specific calendar to fetch available times for, or null for all calendars.
     * @param wasCached Whether or not [slotsSingle] was taken from the cache of this view model.
     */
    private fun formatSlots(date: Date, sessionType: AppointmentType, slotsSingle: Single<List<Pair<Int, List<Date>>>>,
                            calendarId: Int?, wasCached: Boolean) {
        // A cached Single answers from its stored result, so Loading is shown only while a new
        // request is in flight.
        if (!wasCached) viewStatesInternal.value = CalendarViewState.Loading
        slotsDisposable?.dispose()
        val disposable = slotsSingle
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Example: calendar 1 has [10:00, 9:00] and calendar 2 has [9:30]. The rows become
                // 9:00 (1), 9:30 (2), 10:00 (1).
                val slots = it
                    .filter { each -> calendarId == null || calendarId == each.first }
                    .mapNotNull { times -> calendars?.get(times.first)?.let { Pair(it, times.second) } }
                    .flatMap { item -> item.second.map { Pair(it, item.first) } }
                    .sortedBy { item -> item.first }
                    .map { (time, calendar) ->
                        SlotRowState(time, calendar.name, calendar.thumbnailUrl, calendar.description,
                            calendar.id)
                    }
                // This is null when no calendar ID was requested or the ID is unknown.
                val selectedCalendar = calendarId?.let { calendarIdToFind ->
                    calendars?.get(calendarIdToFind)
                }
                // An empty list can also mean initCalendars was never called, since every time is
                // then dropped.
                if (slots.isEmpty()) {
                    handleNoSlotsScenario(date, sessionType, slots, selectedCalendar)
                } else {
                    // The positional arguments are date, slots, selectedCalendar and
                    // showClearSelections.
                    viewStatesInternal.value = contentState.copy(date, slots,
                        selectedCalendar, false)
                }
            }, {
                Timber.e(it)
                viewStatesInternal.value = CalendarViewState.Error
            })
        slotsDisposable = disposable
        compositeDisposable.add(disposable)
    }

    /**
     * In the scenario that we cannot retrieve any [SlotRowState]s for [slots], we want to
     * check if other times are available at the gym. The result is shown through
     * [CalendarViewState.Content.showClearSelections].
     *
     * @param date The date that was selected.
     * @param sessionType The selected [AppointmentType].
     * @param slots All [SlotRowState]s reflecting what the user is looking for. Value is given
     *              since it's assumed that this value is empty already.
     * @param selectedCalendar The selected [Calendar], if any.
     */
    private fun handleNoSlotsScenario(date: Date, sessionType: AppointmentType, slots: List<SlotRowState>, selectedCalendar: Calendar?) {
        val disposable = bookingRepository.hasAvailableSlots(date, sessionType.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show ->
                viewStatesInternal.value = contentState.copy(date, slots, selectedCalendar, show)
            }, { throwable ->
                Timber.e(throwable)
                // If the availability check fails, empty Content is still shown, not Error, with
                // the clear-selections option hidden.
                viewStatesInternal.value = contentState.copy(date, slots, selectedCalendar, false)
            })
        slotsDisposable = disposable
        compositeDisposable.add(disposable)
    }
}
