/*
 * Common contract for a heart-rate source: scanning, connecting or disconnecting a device, and
 * streaming its connection state and heart-rate values.
 */
package co.solrodor.android.hr

import io.reactivex.Observable

interface HeartRateApi {
    fun scan(): Observable<HRDeviceItem>
    fun connectToApp(device: HRDeviceItem)
    fun disconnectFromApp(device: HRDeviceItem)
    fun reportHRValue(): Observable<Int>
    fun reportHRConnection(): Observable<HRConnectionState>
    fun stopScan()
    fun hasDeviceConnected(): Boolean
}
