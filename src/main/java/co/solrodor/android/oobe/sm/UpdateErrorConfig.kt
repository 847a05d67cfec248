/*
 * Configures the update-error state. Entering it shows the update error screen. A retry click
 * shows the checking screen, requests the update again and moves to RequestedUpdate. Any other
 * event returns to TerminalState.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * Functional state configuration when an update error occurs.
 */
internal class UpdateErrorConfig(private val outer: OobeMachineBuilder)
    : (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {
    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.onEnter { outer.engine.showUpdateErrorScreen() }
        builder.on("user presses retry button", UpdateRetryClicked)
            .perform("retry update") {
                outer.engine.showCheckingForUpdateScreen()
                outer.engine.requestUpdate()
            }
            .andMoveTo(OobeState.RequestedUpdate)
        builder.orElse("return to main screen").andMoveTo(OobeState.TerminalState)
    }
}
