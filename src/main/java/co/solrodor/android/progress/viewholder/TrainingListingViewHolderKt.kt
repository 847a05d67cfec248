/*
 * Shared US-locale month/day/two-digit-year formatter for performed dates.
 */
package co.solrodor.android.progress.viewholder

import java.text.SimpleDateFormat
import java.util.Locale

internal val STANDARD_DATE_FORMAT = SimpleDateFormat("MM/dd/yy", Locale.US)
