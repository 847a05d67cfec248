package co.solrodor.android.oobe.sm

/**
 * Event predicate: back button was pressed.
 */
internal object BackPressed : (OobeEvent) -> Boolean {
    /**
     * Matches any OnBackPressed event.
     */
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnBackPressed
}
