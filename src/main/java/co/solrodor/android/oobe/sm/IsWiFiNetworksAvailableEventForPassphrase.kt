/*
 * Predicate object that is true only for OobeEvent.OnWiFiNetworksAvailable events.
 */
package co.solrodor.android.oobe.sm

object IsWiFiNetworksAvailableEventForPassphrase : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean {
        return event is OobeEvent.OnWiFiNetworksAvailable
    }
}
