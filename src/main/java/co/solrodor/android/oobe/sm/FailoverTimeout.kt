package co.solrodor.android.oobe.sm

/**
 * Event predicate: a timeout occurred.
 */
internal object FailoverTimeout : (OobeEvent) -> Boolean {
    /**
     * True for any OnTimeout, whatever it carries.
     */
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnTimeout
}
