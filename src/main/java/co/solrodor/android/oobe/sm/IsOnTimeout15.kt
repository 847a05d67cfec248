package co.solrodor.android.oobe.sm

/**
 * Same type-only test as IsOnTimeout17 and IsOnTimeout18.
 */
internal object IsOnTimeout15 : (OobeEvent) -> Boolean {
    override fun invoke(it: OobeEvent) = it is OobeEvent.OnTimeout
}
