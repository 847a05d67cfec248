package co.solrodor.android.oobe.sm

/**
 * Event predicate: retry button was clicked.
 */
internal object UpdateRetryClicked : (OobeEvent) -> Boolean {
    /**
     * Same test as FailoverRetryClicked; the state it is registered in decides what the retry
     * does.
     */
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnRetryClicked
}
