/*
 * Immutable snapshot of camera connection status and two enablement flags.
 */
package co.solrodor.android.tabs.settings

data class SettingsCameraOnState(
    val isConnected: Boolean,
    val isFeatureEnabled: Boolean,
    val isWorkoutCameraEnabled: Boolean,
)
