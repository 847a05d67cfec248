package co.solrodor.android.oobe.sm

/**
 * Same type-only test as IsTimeoutEventForRegularNetworkConnection and
 * IsTimeoutEventForPinValidationForConnect.
 */
internal object IsTimeoutEventForAvailableUpdates : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnTimeout
}
