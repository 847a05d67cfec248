/*
 * Dialog state: commercial flag plus log-out status, which defaults to not yet requested.
 */
package co.solrodor.android.tabs.home.profile

data class LogOutViewState(val isCommercial: Boolean, val status: LogOutStatus = LogOutStatus.NotYetRequested)
