package co.solrodor.android.tabs.classes.preloaded

/**
 * Default of 10 available hours, visible only within this file.
 */
private const val DEFAULT_AVAILABLE_HOURS = 10
