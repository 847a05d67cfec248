package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnMirrorNetworkConnected
import co.solrodor.android.oobe.sm.OobeState.ErrorState
import co.solrodor.android.oobe.sm.OobeState.RequestedMirrorConnection
import co.solrodor.android.oobe.sm.OobeState.TerminalState
import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * State machine state used for waiting on the phone to join the mirror's access point.
 */
class ApJoinState(private val owner: OobeMachineSpec) : (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {
    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.on("AP join successful", NetworkConnectedPredicate)
                .perform("attempt to open websocket connection") { t ->
                    val e = t as OnMirrorNetworkConnected
                    // The cast throws ClassCastException if NetworkConnectedPredicate ever accepts
                    // an event that is not OnMirrorNetworkConnected.
                    owner.engine.openWebSocketConnectionToSelectedMirror(e.mirror)
                }
                .andMoveTo(RequestedMirrorConnection)

        builder.on("timeout", TimeoutPredicate)
                .andMoveTo(ErrorState)

        builder.on("user pressed BACK", BackPressedPredicate)
                .andMoveTo(TerminalState)

        // Any event not matched by the handlers above, including ones unrelated to joining, moves
        // to ErrorState.
        builder.orElse("show error screen")
                .andMoveTo(ErrorState)
    }
}
