/*
 * Defines what happens while the mirror tries to join a Wi-Fi network. Success or timeout asks the
 * engine to leave the mirror access point, failure reopens the passphrase screen, and unmatched
 * events go to ErrorState.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

class MirrorWiFiConnectHandler(private val parent: OobeMachineBuilder) :
    Function1<StructuredHandlerBuilder<OobeState, OobeEvent>, Unit> {
    override operator fun invoke(b: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        // Success and timeout share the same action and target, RequestedLeaveMirrorAP after
        // leaveMirrorAP(true).
        b.on(
            "connection successful",
            { it is OobeEvent.OnMirrorWiFiConnectSuccessful })
            .perform("attempt to leave mirror AP") { parent.engine.leaveMirrorAP(true) }
            .andMoveTo(OobeState.RequestedLeaveMirrorAP)

        b.on(
            "connection unsuccessful",
            { it is OobeEvent.OnMirrorWiFiConnectFailure })
            .perform("return to passphrase screen") {
                // The cast relies on the predicate above having matched
                // OnMirrorWiFiConnectFailure, whose scanResult reopens the screen for that
                // network.
                val event = it as OobeEvent.OnMirrorWiFiConnectFailure

                parent.engine.showPassphraseScreen(event.scanResult, true)
            }
            .andMoveTo(OobeState.PromptedForWiFiPassphrase)

        b.on(
            "repeat submission of passphrase",
            { it is OobeEvent.OnWiFiPassphraseEntered })

        // Unlike success and timeout, losing the mirror AP moves on without calling leaveMirrorAP.
        b.on(
            "fell off mirror AP",
            { it is OobeEvent.OnFellOffMirrorAP })
            .andMoveTo(OobeState.RequestedLeaveMirrorAP)

        b.on(
            "timeout",
            { it is OobeEvent.OnTimeout })
            .perform("attempt to leave mirror AP") { parent.engine.leaveMirrorAP(true) }
            .andMoveTo(OobeState.RequestedLeaveMirrorAP)

        b.orElse("show error screen")
            .andMoveTo(OobeState.ErrorState)
    }
}
