package co.solrodor.android.oobe.sm

/**
 * Event predicate: location permission rejected.
 */
internal object LocationsRejected : (OobeEvent) -> Boolean {
    /**
     * Any rejection matches; no fields are read.
     */
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnLocationPermissionRejected
}
