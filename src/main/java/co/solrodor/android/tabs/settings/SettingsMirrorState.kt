/*
 * All fields have defaults, so SettingsMirrorState() reads as disconnected with every detail null.
 */
package co.solrodor.android.tabs.settings

data class SettingsMirrorState(
    val isMirrorConnected: Boolean = false,
    val mirrorName: String? = null,
    val wifiName: String? = null,
    val osVersion: String? = null,
    val serial: String? = null,
)
