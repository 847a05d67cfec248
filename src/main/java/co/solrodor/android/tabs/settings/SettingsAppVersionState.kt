/*
 * Wraps one version string as an immutable value with data class equality.
 */
package co.solrodor.android.tabs.settings

data class SettingsAppVersionState(val version: String)
