package co.solrodor.android.oobe.sm

/**
 * Event predicate: locations ready, with the reconnect-WiFi flag set.
 */
internal object LocationsReadyReconnectWifi : (OobeEvent) -> Boolean {
    /**
     * Accepts any grant with isReconnectWiFi set, whatever the permission or services flags say.
     */
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnLocationPermissionGranted
            && event.isReconnectWiFi
}
