package co.solrodor.android.oobe.sm

/**
 * Event predicate: true only for NoLongerConnectedToMirror, false for all others.
 */
object OobeEngineBuildOobeMachine2_12_4 : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean {
        return event is OobeEvent.NoLongerConnectedToMirror
    }
}
