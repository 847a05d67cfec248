package co.solrodor.android.oobe.sm

/**
 * Same type-only test as IsOnTimeout15 and IsOnTimeout18.
 */
internal object IsOnTimeout17 : (OobeEvent) -> Boolean {
    override fun invoke(it: OobeEvent) = it is OobeEvent.OnTimeout
}
