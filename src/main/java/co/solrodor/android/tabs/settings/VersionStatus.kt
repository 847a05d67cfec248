package co.solrodor.android.tabs.settings

/**
 * Result of an app version check, shown in settings.
 */
enum class VersionStatus {
    AVAILABLE, // there is an update available
    REQUIRED, // there is an update required
    UP_TO_DATE,
    ERROR,
}
