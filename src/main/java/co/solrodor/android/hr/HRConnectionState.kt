/*
 * The connection phases of one device; only DisconnectedState may hold no device, and its device
 * defaults to null.
 */
package co.solrodor.android.hr

sealed class HRConnectionState(open val device: HRDeviceItem?) {
    data class DisconnectedState(override val device: HRDeviceItem? = null) : HRConnectionState(device)
    data class ConnectingState(override val device: HRDeviceItem) : HRConnectionState(device)
    data class ConnectedState(override val device: HRDeviceItem) : HRConnectionState(device)
}
