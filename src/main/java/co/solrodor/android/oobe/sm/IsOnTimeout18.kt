package co.solrodor.android.oobe.sm

/**
 * Same type-only test as IsOnTimeout15 and IsOnTimeout17.
 */
internal object IsOnTimeout18 : (OobeEvent) -> Boolean {
    override fun invoke(it: OobeEvent) = it is OobeEvent.OnTimeout
}
