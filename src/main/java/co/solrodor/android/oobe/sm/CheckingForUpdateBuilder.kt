package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * A state in which we check whether the mirror has an update to install.
 */
internal class CheckingForUpdateBuilder(
    private val engine: OobeEngine
) : (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {

    /**
     * Entering this state shows its screen right away, before any update result has arrived.
     */
    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        with(builder) {
            onEnter {
                engine.showCheckingForUpdateScreen()
            }

            // The mirror acknowledges the update step before it answers the check.
            on("mirror is checking for updates", IsOnCheckingUpdate)

            on("progressing to update step") {
                it is OobeEvent.OnUpdateAvailable
            }.perform("start update") {
                engine.requestUpdate()
            }.andMoveTo(OobeState.RequestedUpdate)

            on("no update available") {
                it is OobeEvent.OnNoUpdateAvailable
            }.andMoveTo(OobeState.AllSet)

            // A timeout or any other unmatched event ends the flow at TerminalState, not at the
            // error screen.
            on("timeout") {
                it is OobeEvent.OnTimeout
            }.andMoveTo(OobeState.TerminalState)

            orElse("return to the main screen").andMoveTo(OobeState.TerminalState)
        }
    }
}
