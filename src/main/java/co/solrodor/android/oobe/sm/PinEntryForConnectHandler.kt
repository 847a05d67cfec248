/*
 * Builds the PIN prompt state's rules: an entered PIN goes to the mirror for validation, BACK
 * leaves the mirror access point and ends the flow, and anything else means an error.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

internal class PinEntryForConnectHandler(private val engine: OobeEngine) :
    (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {
    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.on("user entered PIN", IsOnPinEntered).perform("send PIN to mirror") {
            // The cast holds because IsOnPinEntered matches only OnPINEntered events.
            val entered = it as OobeEvent.OnPINEntered
            engine.sendPinToMirror(entered.pin, false)
        }.andMoveTo(OobeState.RequestedPinValidationForConnect)
        builder.on("user pressed BACK", IsOnBackPressed).perform("attempt to leave mirror AP, return to main screen") {
            engine.leaveMirrorAP()
        }.andMoveTo(OobeState.TerminalState)
        builder.orElse("show error screen").andMoveTo(OobeState.ErrorState)
    }
}
