/*
 * Immutable calendar entry value in which only the description may be null.
 */
package co.solrodor.android.preworkout

data class CalendarData (
    val calendarTitle : String,
    val calendarDesc: String?,
    val startTime: Long,
    val endTime: Long
)
