package co.solrodor.android.oobe.sm

/**
 * Same type-only test as IsTimeoutEventForPinValidationForConnect and
 * IsTimeoutEventForAvailableUpdates.
 */
internal object IsTimeoutEventForRegularNetworkConnection : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnTimeout
}
