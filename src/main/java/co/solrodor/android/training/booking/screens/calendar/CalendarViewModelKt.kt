package co.solrodor.android.training.booking.screens.calendar

import java.util.Date

/**
 * Available times of a single calendar, keyed by the calendar ID.
 */
typealias DatesByCalendarId = Pair<Int, List<Date>>
