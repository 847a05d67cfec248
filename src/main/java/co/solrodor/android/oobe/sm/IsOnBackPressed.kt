package co.solrodor.android.oobe.sm

/**
 * Type-only test; the back rule in OobeMachineHandlers16 depends on it.
 */
internal object IsOnBackPressed : (OobeEvent) -> Boolean {
    override fun invoke(it: OobeEvent) = it is OobeEvent.OnBackPressed
}
