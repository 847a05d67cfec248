/*
 * Shared formatters for the short weekday name and the two-digit day, in the US locale.
 */
package co.solrodor.android.ui

import java.text.SimpleDateFormat
import java.util.Locale

internal val dayFormatter = SimpleDateFormat("E", Locale.US)

internal val numberFormatter = SimpleDateFormat("dd", Locale.US)
