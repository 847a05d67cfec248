/*
 * Defines what happens while the user is prompted for a Wi-Fi passphrase. An entered passphrase is
 * sent to the mirror through the engine, BACK returns to the network list, and losing the mirror
 * AP moves to FellOffMirrorAPState. Unmatched events leave the mirror AP and go to ErrorState.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

class WiFiPassphraseHandler(private val parent: OobeMachineBuilder) :
    Function1<StructuredHandlerBuilder<OobeState, OobeEvent>, Unit> {
    override operator fun invoke(b: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        b.on("user entered passphrase", IsWiFiPassphraseEnteredEvent)
            .perform("ask the mirror to connect to that network") {
                // This cast assumes IsWiFiPassphraseEnteredEvent only matches
                // OnWiFiPassphraseEntered; any other event type would throw here.
                val passphraseEnteredEvent = it as OobeEvent.OnWiFiPassphraseEntered
                // Sends the chosen scan result and the typed passphrase together in one request.
                parent.engine.requestWiFiNetworkConnect(
                    passphraseEnteredEvent.scanResult,
                    passphraseEnteredEvent.passphrase
                )
            }
            .andMoveTo(OobeState.RequestedMirrorConnectWiFi)
        // Further network lists from the mirror keep the user on the passphrase prompt.
        b.on("received additional response from mirror", IsWiFiNetworksAvailableEventForPassphrase)
            .andMoveTo(OobeState.PromptedForWiFiPassphrase)
        // Losing the mirror connection here still moves to RequestedMirrorConnectWiFi, as if the
        // request had been sent.
        b.on("no longer connected to mirror, race condition?", IsNoLongerConnectedToMirrorEventForPassphrase)
            .andMoveTo(OobeState.RequestedMirrorConnectWiFi)
        b.on("user pressed BACK", IsBackPressedEventForPassphrase)
            .perform("show list of networks to the user") { parent.engine.showWiFiNetworks() }
            .andMoveTo(OobeState.PromptedForWiFiNetwork)
        b.on("fell off mirror AP") { it is OobeEvent.OnFellOffMirrorAP }.andMoveTo(OobeState.FellOffMirrorAPState)
        // Here leaveMirrorAP is called with no argument, while the other handlers pass true.
        b.orElse("show error screen")
            .perform("attempt to leave mirror AP") { parent.engine.leaveMirrorAP() }
            .andMoveTo(OobeState.ErrorState)
    }
}
