package co.solrodor.android.tabs.home.list.section

import java.text.SimpleDateFormat
import java.util.Locale

private const val SMALL_CARD_WIDTH_FACTOR = 0.92f
/**
 * SimpleDateFormat is not thread-safe, so these shared instances need single-thread use.
 */
internal val STANDARD_DATE_FORMAT = SimpleDateFormat("MM/dd/yy", Locale.US)
/**
 * Locale.US fixes month and AM/PM text regardless of device locale.
 */
internal val AIR_DATE_FORMAT = SimpleDateFormat("MM/dd/yy 'at' h:mm aaa", Locale.US)
internal val LIVE_DATE_FORMAT = SimpleDateFormat("E M/d @ h:mm a", Locale.US)
