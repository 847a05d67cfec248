/*
 * Names a device to act on; isDisconnect is false unless given.
 */
package co.solrodor.android.hr

data class HRConnectionRequest(
        val device: HRDeviceItem,
        val isDisconnect: Boolean = false)
