package co.solrodor.android.sharedPreferences

/**
 * Format pattern for a per-user file name, e.g. "%s" with 42 gives "UserInfo_42".
 */
const val PER_USER_INFO_SHARED_PREFS_PREFIX = "UserInfo_%s"
const val PER_DEVICE_INFO_SHARED_PREFS = "DeviceInfo"

const val PER_USER_SHARED_PREFS_SCHEMA_CURRENT_VERSION = 1
const val PER_DEVICE_SHARED_PREFS_SCHEMA_CURRENT_VERSION = 1

private const val DEFAULT_MIRROR_BRIGHTNESS = 50
private const val DEFAULT_VOLUME_LEVEL = 50
