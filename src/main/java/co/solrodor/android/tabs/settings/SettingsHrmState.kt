/*
 * Wraps one HRConnectionState in a data class, giving structural equality and copy.
 */
package co.solrodor.android.tabs.settings

import co.solrodor.android.hr.HRConnectionState

data class SettingsHrmState(
    val hrConnectionState: HRConnectionState,
)
