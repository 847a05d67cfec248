/*
 * Screen states for the calendar view: a loading marker, an error marker, and a content snapshot
 * of date, slots, chosen calendar and clear-selections flag.
 */
package co.solrodor.android.training.booking.screens.calendar

import co.solrodor.android.training.booking.services.acuity.Calendar
import java.util.Date

sealed class CalendarViewState {

    object Loading : CalendarViewState()

    /**
     * Every field has a default, so an empty Content can serve as a base to copy from.
     */
    data class Content(
        val selectedDate: Date = Date(),
        val slots: List<SlotRowState> = emptyList(),
        val selectedCalendar: Calendar? = null,
        val showClearSelections: Boolean = false
    ) : CalendarViewState()

    object Error : CalendarViewState()
}
