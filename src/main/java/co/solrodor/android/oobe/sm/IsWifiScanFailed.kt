/*
 * Reports whether an OobeEvent is an OnWifiScanFailed event, for transition matching.
 */
package co.solrodor.android.oobe.sm

internal object IsWifiScanFailed : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean = event is OobeEvent.OnWifiScanFailed
}
