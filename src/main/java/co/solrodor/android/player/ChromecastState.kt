/*
 * Snapshot of the cast connection: whether it is connected, plus an optional name.
 */
package co.solrodor.android.player

data class ChromecastState(val isConnected: Boolean, val name: String?)
