/*
 * Turns millisecond and minute counts, timestamps and the gap between two dates into display
 * strings. Nearly all helpers are stateless companion functions, and each call stands alone with
 * no required order. CARD_DATE_FORMATTER is the only shared instance. formatCountdown is a member
 * function, so it needs a FormatUtil instance.
 */
package co.solrodor.android.util

import android.text.format.DateUtils
import android.text.format.DateUtils.SECOND_IN_MILLIS
import co.solrodor.android.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class FormatUtil {
    companion object {
        /**
         * Shared pattern with the month unpadded, the day padded to two digits and a two-digit
         * year.
         */
        val CARD_DATE_FORMATTER = SimpleDateFormat("M/dd/yy", Locale.US)

        /**
         * Formats milliseconds to minutes and seconds using the formatElapsedTime util.
         */
        fun millisecondsToMinutesSeconds(milliseconds: Long) = DateUtils.formatElapsedTime(milliseconds / SECOND_IN_MILLIS)

        /**
         * Formats milliseconds to minutes number string.
         * we round up to the minute if the seconds is >= 30
         */
        fun millisecondsToRoundedMinutes(milliseconds: Long): String {
            // Integer division drops the sub-second part, so 89_500 ms becomes 89 s.
            val remainingSeconds = milliseconds / SECOND_IN_MILLIS
            val secOnMin = 60
            // For 89 s, 89 / 60 = 1 and 89 % 60 = 29, which is under 30, so the result is "1". For
            // 90 s the remainder is 30, so the result is "2". NumberFormat uses the default
            // locale's digits and grouping.
            val formattedMinutes = NumberFormat.getInstance().format(remainingSeconds / secOnMin + (if ((remainingSeconds % secOnMin) >= 30) 1 else 0))
            return formattedMinutes
        }

        /**
         * Takes the ceiling through a double, so roundUp(7, 2) = ceil(3.5) = 4.
         */
        fun roundUp(num: Long, divisor: Long): Long {
            return Math.ceil(num.toDouble() / divisor).toLong()
        }

        fun formatDateForAnalytics(date: Long): String {
            // The quoted 'Z' is a literal letter, not an offset. Forcing UTC makes that suffix
            // match the printed time.
            val simpleDateFormat = SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'Z'", Locale.US)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return simpleDateFormat.format(date)
        }

        /**
         * Format the duration
         * If less than one hour then minutes else #h ##m
         */
        fun formatDuration(durationInMin: Long): String {
            val sixtyMinute = 60
            // For 45 the result is "45m". For 125 it is 2 h and 5 min, which prints "2h 05m".
            return if (durationInMin < sixtyMinute) {
                durationInMin.toString() + "m"
            } else {
                val hour = durationInMin / sixtyMinute
                val minutes = durationInMin % sixtyMinute
                String.format("%dh %02dm", hour, minutes)
            }
        }

        /**
         * Computes the elapsed time between createdAt datetime and local data time
         */
        fun computeElapsedTime(createdAt: Date?, localDate: Date, stringResourceResolver: StringResourceResolver): String {
            // A null createdAt yields an empty string.
            if (createdAt != null) {
                val diff = localDate.time - createdAt.time
                // Despite its name, elapsedDays holds whole weeks, and elapsedHours holds whole
                // days. Only elapsedHoursOnly counts hours.
                val elapsedDays = diff / (60 * 60 * 1000) / 24 / 7
                val elapsedHours = diff / (60 * 60 * 1000) / 24
                val elapsedHoursOnly = diff / (60 * 60 * 1000)
                val elapsedMinutes = diff / (60 * 1000)
                // Units are tested from largest to smallest. A gap of 3 days 5 h gives 0 weeks and
                // 3 days, so the days string gets 3. A gap under a minute, or a negative one,
                // falls to just_now.
                return when {
                    elapsedDays > 0 -> stringResourceResolver.getString(R.string.weeks, elapsedDays.toInt())
                    elapsedHours > 0 -> stringResourceResolver.getString(R.string.days, elapsedHours.toInt())
                    elapsedHoursOnly > 0 -> stringResourceResolver.getString(R.string.hours, elapsedHoursOnly.toInt())
                    elapsedMinutes > 0 -> stringResourceResolver.getString(R.string.min, elapsedMinutes.toInt())
                    else -> stringResourceResolver.getString(R.string.just_now)
                }
            } else {
                return ""
            }
        }
    }

    /**
     * Formats a time in seconds to a human readable string
     */
    fun formatCountdown(countdownSeconds: Long) = DateUtils.formatElapsedTime(countdownSeconds)
            .run { if (startsWith("0")) substring(1) else this }
}
