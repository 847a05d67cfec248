/*
 * Defines the error state: entering it shows the error screen, a retry click resets the engine and
 * returns to the initial state, and any other event goes to the terminal state.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * A state in which we show a generic Error screen in the app.
 */
internal class ErrorScreenBuilder(
    private val engine: OobeEngine
) : (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {

    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        with(builder) {
            onEnter {
                engine.showErrorScreen()
            }

            on("user presses retry button") {
                it is OobeEvent.OnRetryClicked
            }.perform("start over from scratch") {
                engine.resetAndRetry()
            }.andMoveTo(OobeState.InitialState)

            // Catch-all for events the retry rule does not match.
            orElse("return to main screen").andMoveTo(OobeState.TerminalState)
        }
    }
}
