package co.solrodor.android.oobe.sm

/**
 * Event predicate: location permission still not granted.
 */
internal object LocationsStillNotGranted : (OobeEvent) -> Boolean {
    /**
     * Matches grants that still lack the permission; location services are not checked.
     */
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnLocationPermissionGranted
            && !event.hasLocationPermission
}
