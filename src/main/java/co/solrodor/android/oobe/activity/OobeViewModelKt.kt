package co.solrodor.android.oobe.activity

// timeouts for connecting to Wifi
private const val WIFI_CONNECT_TIMEOUT_SECONDS = 15L

// Timeout for continually scanning for the mirror before acceptance
private const val MIRROR_AP_CONNECT_TIMEOUT_SECONDS = 50L

// Timeout for identifying the mirror
private const val IDENTIFY_TIMEOUT_SECONDS = 60L

/**
 * This is the same 50 seconds as MIRROR_AP_CONNECT_TIMEOUT_SECONDS, but it is a separate constant.
 */
private const val AP_CONNECT_TIMEOUT_SECONDS = 50L
private const val CHECK_CONNECTIVITY_TIMEOUT_SECONDS = 15L

// Timeout for pairing with the mirror
private const val PAIRING_TIMEOUT_SECONDS = 15L

private const val UPDATE_TIMEOUT = 15L

private const val GUEST_NETWORK_NAME_SEGMENT = "guest"

// Delay time for progress screen
private const val PROGRESS_SCREEN_TIMEOUT: Long = 3L

private const val CHECK_FOR_UPDATE_DELAY = 3L

// delay for retrying connecting to Ap
private const val RETRY_CONNECT_DELAY_MILLISECONDS: Long = 250

// error message when identification fails because the mirror is already connected
private const val IDENTIFY_FAILURE_ERROR_MESSAGE = "Already connected"

// number of retries when identification fails
private const val IDENTIFY_FAILURE_RETRY_COUNT = 3
