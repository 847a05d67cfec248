/*
 * Shared integer formatter for the default locale with grouping, so 12345 prints as "12,345" in US
 * English.
 */
package co.solrodor.android.player

import java.text.NumberFormat

internal val THOUSANDS_FORMATTER = NumberFormat.getIntegerInstance().apply {
    isGroupingUsed = true
}
