/*
 * Registers rules for reacting to the user's choice from the displayed Wi-Fi network list, each
 * pairing an event predicate with an optional OobeEngine action and a next OobeState. An insecure
 * network goes straight to a connect request, any other selection opens the passphrase screen, and
 * further scan results redisplay the list. BACK leaves the mirror AP and ends in TerminalState,
 * while the orElse fallback leaves it and ends in ErrorState.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder
import com.solrodor.proto.network.SecurityType

class WiFiNetworkSelectionHandler(private val owner: OobeEngine) :
    (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {
    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        // An insecure network takes no passphrase, so the connect request is sent with null as its
        // second argument and no passphrase screen is shown.
        builder.on("user chose an insecure network") {
            it is OobeEvent.OnWiFiNetworkSelected && it.scanResult.securityType == SecurityType.INSECURE
        }
            .perform("ask the mirror to connect to that network") {
                owner.requestWiFiNetworkConnect(
                    (it as OobeEvent.OnWiFiNetworkSelected).scanResult, null
                )
            }
            .andMoveTo(OobeState.RequestedMirrorConnectWiFi)

        // This predicate checks only the event type, so it also accepts the insecure selections
        // matched by the rule above.
        builder.on("user chose a secure network") { it is OobeEvent.OnWiFiNetworkSelected }
            .perform("show passphrase screen") {
                owner.showPassphraseScreen((it as OobeEvent.OnWiFiNetworkSelected).scanResult)
            }
            .andMoveTo(OobeState.PromptedForWiFiPassphrase)

        builder.on("received additional response from mirror") { it is OobeEvent.OnWiFiNetworksAvailable }
            .perform("show list of networks to the user") {
                owner.showWiFiNetworks(
                    (it as OobeEvent.OnWiFiNetworksAvailable).scanResults
                )
            }
            .andMoveTo(OobeState.PromptedForWiFiNetwork)

        // Unlike the rescan rule in WiFiNetworkScanHandler, this one also asks the mirror to scan
        // again before changing state.
        builder.on("user requested re-scan") { it is OobeEvent.OnWiFiRescanRequested }
            .perform("ask mirror to re-scan") { owner.requestWiFiNetworkScan() }
            .andMoveTo(OobeState.RequestedWiFiNetworkScan)

        builder.on("user pressed BACK") { it is OobeEvent.OnBackPressed }
            .perform("attempt to leave mirror AP, return to main screen") {
                owner.leaveMirrorAP()
            }
            .andMoveTo(OobeState.TerminalState)

        builder.on("fell off mirror AP") { it is OobeEvent.OnFellOffMirrorAP }
            .andMoveTo(OobeState.FellOffMirrorAPState)

        // registered without an action or target state
        builder.on("on wifi scan failed") { it is OobeEvent.OnWifiScanFailed }

        builder.on("on timeout") { it is OobeEvent.OnTimeout }

        builder.orElse("show error screen")
            .perform("attempt to leave mirror AP") { owner.leaveMirrorAP() }
            .andMoveTo(OobeState.ErrorState)
    }
}
