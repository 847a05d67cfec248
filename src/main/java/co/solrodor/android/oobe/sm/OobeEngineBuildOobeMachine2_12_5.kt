package co.solrodor.android.oobe.sm

/**
 * Event predicate: true only for OnBackPressed, false for all others.
 */
object OobeEngineBuildOobeMachine2_12_5 : (OobeEvent) -> Boolean {
    override fun invoke(event: OobeEvent): Boolean {
        return event is OobeEvent.OnBackPressed
    }
}
