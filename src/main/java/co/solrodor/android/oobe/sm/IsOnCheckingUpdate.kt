package co.solrodor.android.oobe.sm

/**
 * Matches any OnCheckingUpdate event on its type alone.
 */
internal object IsOnCheckingUpdate : (OobeEvent) -> Boolean {
    override fun invoke(it: OobeEvent) = it is OobeEvent.OnCheckingUpdate
}
