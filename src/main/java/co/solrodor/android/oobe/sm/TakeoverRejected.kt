package co.solrodor.android.oobe.sm

/**
 * Event predicate: takeover was rejected.
 */
internal object TakeoverRejected : (OobeEvent) -> Boolean {
    /**
     * Matches any OnTakeoverRejected event.
     */
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnTakeoverRejected
}
