package co.solrodor.android.oobe.sm

/**
 * Event predicate: retry button was clicked on the failover error modal.
 */
internal object FailoverRetryClicked : (OobeEvent) -> Boolean {
    /**
     * Matches every OnRetryClicked with no field checks; the failover state gives the retry its
     * meaning.
     */
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnRetryClicked
}
