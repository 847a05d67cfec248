/*
 * Matches every location-permission-granted event, whatever its service, permission or reconnect
 * flags.
 */
package co.solrodor.android.oobe.sm

/**
 * Event predicate: locations ready.
 */
internal object LocationsReady : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnLocationPermissionGranted
}
