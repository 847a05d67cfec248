package co.solrodor.android.tabs.home

private const val MINIMUM_NUMBER_TO_SCROLL = 1

/**
 * Link schemes accepted as valid, lowercase and without "://".
 */
val VALID_SCHEMES: List<String> = listOf("http", "https")
