package co.solrodor.android.oobe.sm

/**
 * Event predicate: location permission event arrived, but location services are disabled.
 */
internal object LocationsDisabledAgain : (OobeEvent) -> Boolean {
    /**
     * Only OnLocationPermissionGranted can match; the smart cast makes its flag readable.
     */
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnLocationPermissionGranted
            && !event.areLocationServicesEnabled
}
