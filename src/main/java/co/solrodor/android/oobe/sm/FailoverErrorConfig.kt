/*
 * Configures the failover-error state. Entering it shows the failover modal. A retry click resets
 * the engine and returns to InitialState. Timeouts get their own clause, and any other event
 * returns to the main screen through TerminalState.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * Functional state configuration when a failover error occurs.
 */
internal class FailoverErrorConfig(private val outer: OobeMachineBuilder)
    : (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {
    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.onEnter { outer.engine.showFailoverErrorModal() }
        // UpdateRetryClicked also matches OnRetryClicked, so the state this config is attached to
        // decides which retry applies.
        builder.on("user presses retry button", FailoverRetryClicked)
            .perform("start over from scratch") { outer.engine.resetAndRetry() }
            .andMoveTo(OobeState.InitialState)
        builder.on("timeout", FailoverTimeout)
        builder.orElse("return to main screen").andMoveTo(OobeState.TerminalState)
    }
}
