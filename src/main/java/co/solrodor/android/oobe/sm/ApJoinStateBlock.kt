/*
 * Sets up the transitions for the state where the device is joining a mirror's access point. The
 * class is invoked with a builder and registers one rule per outcome. A successful network
 * connection opens a websocket to that mirror. Cancellation, timeout and the orElse fallback all
 * show manual instructions and open a websocket to the AP. BACK ends the flow.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

internal class ApJoinStateBlock(private val outer: OobeMachineSetup) :
    (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {

    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.on("AP join successful") { it is OobeEvent.OnMirrorNetworkConnected }
            .perform("attempt to open websocket connection") {
                // The cast cannot fail, because this rule's predicate admits only
                // OnMirrorNetworkConnected.
                val event = it as OobeEvent.OnMirrorNetworkConnected
                outer.engine.openWebSocketConnectionToSelectedMirror(event.mirror)
            }
            .andMoveTo(OobeState.RequestedMirrorConnection)

        builder.on("canceled by user or device bug") { it is OobeEvent.OnMirrorAPScanCanceled }
            .perform("show instructions screen") {
                // Passing false matches the set-up-new-mirror path; only the "don't see mirror"
                // path passes true.
                outer.engine.showInstructionsScreen(false)
                outer.engine.openWebSocketConnectionToAP()
            }
            .andMoveTo(OobeState.RequestedManualAPJoin)

        builder.on("timeout elsewhere") { it is OobeEvent.OnTimeout }
            .perform("show instructions screen") {
                outer.engine.showInstructionsScreen(false)
                outer.engine.openWebSocketConnectionToAP()
            }
            .andMoveTo(OobeState.RequestedManualAPJoin)

        // No action runs here; the flow goes straight to TerminalState.
        builder.on("user pressed BACK") { it is OobeEvent.OnBackPressed }
            .andMoveTo(OobeState.TerminalState)

        // Unlike the selection block's fallback, which goes to ErrorState, this one reuses the
        // cancel and timeout recovery.
        builder.orElse("show error screen")
            .perform("show instructions screen") {
                outer.engine.showInstructionsScreen(false)
                outer.engine.openWebSocketConnectionToAP()
            }
            .andMoveTo(OobeState.RequestedManualAPJoin)
    }
}
