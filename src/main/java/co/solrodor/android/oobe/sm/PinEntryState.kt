/*
 * Registers the handlers for the state that waits on the user's PIN. An entered PIN is sent to the
 * mirror before moving to RequestedPinValidationForOobe. BACK and any unmatched event first ask
 * owner.engine to leave the mirror AP, then end in TerminalState or ErrorState.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeEvent.OnPINEntered
import co.solrodor.android.oobe.sm.OobeState.ErrorState
import co.solrodor.android.oobe.sm.OobeState.FellOffMirrorAPState
import co.solrodor.android.oobe.sm.OobeState.RequestedPinValidationForOobe
import co.solrodor.android.oobe.sm.OobeState.TerminalState
import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * State machine state used for waiting on the user to enter their PIN code.
 */
class PinEntryState(private val owner: OobeMachineSpec) : (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {
    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.on("user entered PIN", IsPinEnteredEvent)
                .perform("send PIN to mirror") { t ->
                    val e = t as OnPINEntered
                    // The cast above holds because IsPinEnteredEvent accepts only OnPINEntered
                    // events.
                    owner.engine.sendPinToMirror(e.pin, true)
                }
                .andMoveTo(RequestedPinValidationForOobe)

        builder.on("user pressed BACK", IsBackPressedEventForPin)
                .perform("attempt to leave mirror AP, return to main screen") { owner.engine.leaveMirrorAP() }
                .andMoveTo(TerminalState)

        // Unlike the BACK and fallback transitions, this one makes no leaveMirrorAP call.
        builder.on("fell off mirror AP", IsFellOffMirrorApEventForPin)
                .andMoveTo(FellOffMirrorAPState)

        builder.orElse("show error screen")
                .perform("attempt to leave mirror AP") { owner.engine.leaveMirrorAP() }
                .andMoveTo(ErrorState)
    }
}
