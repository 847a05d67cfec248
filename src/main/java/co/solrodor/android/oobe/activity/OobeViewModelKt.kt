package co.solrodor.android.oobe.activity

// timeouts for connecting to Wifi
internal const val WIFI_CONNECT_TIMEOUT_SECONDS = 15L

// Timeout for continually scanning for the mirror before acceptance
internal const val MIRROR_AP_CONNECT_TIMEOUT_SECONDS = 50L

// Timeout for identifying the mirror
internal const val IDENTIFY_TIMEOUT_SECONDS = 60L

/**
 * This is the same 50 seconds as MIRROR_AP_CONNECT_TIMEOUT_SECONDS, but it is a separate constant.
 */
internal const val AP_CONNECT_TIMEOUT_SECONDS = 50L
internal const val CHECK_CONNECTIVITY_TIMEOUT_SECONDS = 15L

// Timeout for pairing with the mirror
internal const val PAIRING_TIMEOUT_SECONDS = 15L

internal const val UPDATE_TIMEOUT = 15L

internal const val GUEST_NETWORK_NAME_SEGMENT = "guest"

// Delay time for progress screen
internal const val PROGRESS_SCREEN_TIMEOUT: Long = 3L

internal const val CHECK_FOR_UPDATE_DELAY = 3L

// delay for retrying connecting to Ap
internal const val RETRY_CONNECT_DELAY_MILLISECONDS: Long = 250

// error message when identification fails because the mirror is already connected
internal const val IDENTIFY_FAILURE_ERROR_MESSAGE = "Already connected"

// number of retries when identification fails
internal const val IDENTIFY_FAILURE_RETRY_COUNT = 3
