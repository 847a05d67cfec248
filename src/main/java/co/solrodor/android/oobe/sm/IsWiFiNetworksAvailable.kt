/*
 * Reports whether an OobeEvent is an OnWiFiNetworksAvailable event, for transition matching.
 */
package co.solrodor.android.oobe.sm

internal object IsWiFiNetworksAvailable : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean = event is OobeEvent.OnWiFiNetworksAvailable
}
