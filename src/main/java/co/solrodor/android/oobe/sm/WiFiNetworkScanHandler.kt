/*
 * Registers rules on the StructuredHandlerBuilder passed in for reacting to the mirror's Wi-Fi
 * scan response. Each rule pairs an event predicate with an optional OobeEngine action and a next
 * OobeState. Scan results are shown to the user before moving to PromptedForWiFiNetwork, while an
 * already-connected match, a rescan request or falling off the mirror AP only change state. Losing
 * the mirror, a failed scan, a timeout and the orElse fallback each call leaveMirrorAP and end in
 * ErrorState.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

class WiFiNetworkScanHandler(private val owner: OobeEngine) :
    (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {
    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.on("received response from mirror, already connected", IsAlreadyConnected)
            .andMoveTo(OobeState.RequestedLeaveMirrorAP)

        // The cast in the action holds because this rule's predicate accepts only
        // OnWiFiNetworksAvailable events.
        builder.on("received response from mirror") { it is OobeEvent.OnWiFiNetworksAvailable }
            .perform("show list of networks to the user") {
                owner.showWiFiNetworks(
                    (it as OobeEvent.OnWiFiNetworksAvailable).scanResults
                )
            }
            .andMoveTo(OobeState.PromptedForWiFiNetwork)

        builder.on("no longer connected to mirror") { it is OobeEvent.NoLongerConnectedToMirror }
            .perform("attempt to leave mirror AP") { owner.leaveMirrorAP() }
            .andMoveTo(OobeState.ErrorState)

        builder.on("user requested re-scan") { it is OobeEvent.OnWiFiRescanRequested }
            .andMoveTo(OobeState.RequestedWiFiNetworkScan)

        builder.on("fell off mirror AP") { it is OobeEvent.OnFellOffMirrorAP }
            .andMoveTo(OobeState.FellOffMirrorAPState)

        builder.on("on wifi scan failed") { it is OobeEvent.OnWifiScanFailed }
            .perform("attempt to leave mirror AP") { owner.leaveMirrorAP() }
            .andMoveTo(OobeState.ErrorState)

        builder.on("timeout") { it is OobeEvent.OnTimeout }
            .perform("attempt to leave mirror AP") { owner.leaveMirrorAP() }
            .andMoveTo(OobeState.ErrorState)

        builder.orElse("show error screen")
            .perform("attempt to leave mirror AP") { owner.leaveMirrorAP() }
            .andMoveTo(OobeState.ErrorState)
    }
}
