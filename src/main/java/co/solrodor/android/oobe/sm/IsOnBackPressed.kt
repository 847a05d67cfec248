package co.solrodor.android.oobe.sm

/**
 * Type-only test; the back rule in PinEntryForConnectHandler depends on it.
 */
internal object IsOnBackPressed : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnBackPressed
}
