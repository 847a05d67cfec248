package co.solrodor.android.oobe.sm

/**
 * Event predicate: mirror not seen by the user.
 */
internal object MirrorNotSeenClicked : (OobeEvent) -> Boolean {
    /**
     * Matches any OnMirrorNotSeenClicked event.
     */
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnMirrorNotSeenClicked
}
