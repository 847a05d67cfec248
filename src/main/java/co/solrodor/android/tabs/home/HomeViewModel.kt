package co.solrodor.android.tabs.home

/**
 * Timer period; read as milliseconds, 5000 is five seconds.
 */
private const val TIMER_INTERVAL = 5000L
