package co.solrodor.android.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates for the day selectors and the weekly progress request.
 */
object DateUtil {

    /**
     * Week bounds go to the progress API as ISO-8601 with the local offset, e.g.
     * 2020-06-22T00:00:00-04:00, one of the forms String.toDate reads back.
     */
    private const val WEEK_BOUND_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"

    /**
     * count days starting today, each at the current time of day: today, tomorrow, ...
     */
    fun getListOfDates(count: Int): List<Date> {
        val calendar = Calendar.getInstance()
        return List(count) {
            val date = calendar.time
            calendar.add(Calendar.DATE, 1)
            date
        }
    }

    /**
     * Start (00:00:00) of the first day of the current week, by the locale's first weekday.
     */
    fun getFirstDayOfTheWeek(): String = format(startOfWeek().time)

    /**
     * End (23:59:59) of the last day of the current week.
     */
    fun getLastDayOfTheWeek(): String = format(
        startOfWeek().apply {
            add(Calendar.DATE, 7)
            add(Calendar.SECOND, -1)
        }.time
    )

    private fun startOfWeek(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        val daysSinceWeekStart = (get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        add(Calendar.DATE, -daysSinceWeekStart)
    }

    private fun format(date: Date): String = SimpleDateFormat(WEEK_BOUND_FORMAT, Locale.US).format(date)
}
