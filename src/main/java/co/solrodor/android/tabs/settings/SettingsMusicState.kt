/*
 * Holds one music source identifier, typed by the SourceId nested in SettingsViewModel.
 */
package co.solrodor.android.tabs.settings

data class SettingsMusicState(
    val sourceId: SettingsViewModel.SourceId,
)
