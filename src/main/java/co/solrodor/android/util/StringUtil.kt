/*
 * Formatting helpers for US-locale text: comparing dotted version strings as numbers, formatting
 * with a fixed locale, grouping digits, building a week-range label from two dates and a string
 * resolver, and producing a SHA-256 hex digest. The methods are stateless companion functions that
 * share only the LOCALE constant, so they can be called in any order.
 */
package co.solrodor.android.util

import co.solrodor.android.R
import timber.log.Timber
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StringUtil {
    companion object {
        /**
         * Fixed to US so that digits, separators and month names do not follow the device locale.
         */
        val LOCALE = Locale.US

        /**
         * Compares part by part as integers and pads the shorter version with zeros: "1.10"
         * against "1.9" compares 10 with 9 and gives 1, and "1.0" against "1" gives 0. A
         * non-numeric part such as "1a" makes toInt throw NumberFormatException.
         */
        val versionsComparator = Comparator<String> { v1, v2 ->
            val a = v1.split(".")
            val b = v2.split(".")
            val length = Math.max(a.size, b.size)
            for (i in 0 until length) {
                val aPart = if (i < a.size) (a[i]).toInt() else 0
                val bPart = if (i < b.size) b[i].toInt() else 0
                if (aPart < bPart) return@Comparator -1
                if (aPart > bPart) return@Comparator 1
            }
            0
        }

        /**
         * Compares 2 semantic versions, such as 1.2, 2.0.1, 0.15.2.
         * @param version1 first string version
         * @param version2 second string version
         * @return 1 if version2 is bigger than version1, -1 if not and 0 if both versions are equal
         */
        fun compareVersions(version1: String, version2: String): Int {
            if (version1 == version2 || versionsComparator.compare(version1, version2) == 0)
                return 0

            val versions = listOf(version1, version2)
            val sortedVersions = versions.sortedWith(versionsComparator)

            // Versions that are equal by value but spelled differently,
            // such as "1.0" and "1", have already returned 0 above.
            return if (sortedVersions[0] == version1) {
                // version2 is bigger than version1
                1
            } else {
                // version2 is smaller or equal than version1
                -1
            }
        }

        fun localeFormat(format: String, vararg args: Any?): String {
            return String.format(LOCALE, format, *args)
        }

        /**
         * Adds US digit grouping, so 1234567 becomes "1,234,567".
         */
        fun getCommaStringNumber(value: Long): String {
            return NumberFormat.getNumberInstance(LOCALE).format(value)
        }

        /**
         * Chooses the resource by whether both dates have the same abbreviated month text. The 3rd
         * to the 9th of March gives week_txt with "March", "3" and "9", while the 29th to the 4th
         * of the next month gives week_txt_different_month with both short month names. The year
         * always comes from endDate.
         */
        fun getIntervalDatesString(
            startDate: Date?,
            endDate: Date,
            resources: StringResourceResolver
        ): String {
            val startMonth = SimpleDateFormat("MMM", LOCALE).format(startDate)
            val startMonthFull = SimpleDateFormat("MMMM", LOCALE).format(startDate)
            val startDay = SimpleDateFormat("d", LOCALE).format(startDate)
            val endMonth = SimpleDateFormat("MMM", LOCALE).format(endDate)
            val endDay = SimpleDateFormat("d", LOCALE).format(endDate)
            val year = SimpleDateFormat("yyyy", LOCALE).format(endDate)

            return if (startMonth == endMonth) {
                resources.getString(
                    R.string.week_txt,
                    startMonthFull,
                    startDay,
                    endDay,
                    year
                )
            } else {
                resources.getString(
                    R.string.week_txt_different_month,
                    startMonth,
                    startDay,
                    endMonth,
                    endDay,
                    year
                )
            }
        }

        /**
         * Hashes the string's UTF-8 bytes and returns 64 lowercase hex characters, two per digest
         * byte; if SHA-256 is unavailable, it logs a warning and returns the input unchanged.
         */
        fun hash(input: String): String {
            try {
                return MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
                    .fold("") { str, it -> str + "%02x".format(it) }
            } catch (ex: NoSuchAlgorithmException) {
                Timber.w("SHA-256 does not exist on this platform! Returning the input value")
            }

            return input
        }
    }
}
