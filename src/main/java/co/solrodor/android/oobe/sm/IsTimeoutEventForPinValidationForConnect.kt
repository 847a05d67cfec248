package co.solrodor.android.oobe.sm

/**
 * Same type-only test as IsTimeoutEventForRegularNetworkConnection and
 * IsTimeoutEventForAvailableUpdates.
 */
internal object IsTimeoutEventForPinValidationForConnect : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnTimeout
}
