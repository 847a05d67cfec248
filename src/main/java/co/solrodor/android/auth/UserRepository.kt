package co.solrodor.android.auth

private const val DEFAULT_COUNTRY_CODE = "US"
private const val NUM_RETRIES = 3L
/**
 * 2_000L milliseconds is two seconds.
 */
private const val RETRY_DELAY_MS = 2_000L
