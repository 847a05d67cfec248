package co.solrodor.android.oobe.sm

/**
 * Event predicate: true only for OnWiFiNetworksAvailable, false for all others.
 */
object OobeEngineBuildOobeMachine2_12_3 : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean {
        return event is OobeEvent.OnWiFiNetworksAvailable
    }
}
