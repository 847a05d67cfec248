/*
 * Defines how the OOBE flow starts. It is a builder function that, given an engine, registers
 * rules turning OnConnectRequested and OnMirrorConnected events into engine calls and a next
 * state. Each rule pairs a predicate with an action on the held engine and a target state. Any
 * event that no rule accepts goes to ErrorState.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

internal class OobeStatesBlock(private val engine: OobeEngine)
    : (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {
    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>): Unit = with(builder) {
        // The last rule matches every OnConnectRequested, so an event with locations disabled also
        // satisfies that predicate; which rule wins then depends on how the builder chooses among
        // several matches.
        on("locations are disabled") {
            it is OobeEvent.OnConnectRequested && !it.areLocationServicesEnabled
        }.perform("request to enable locations via Play Services") {
            engine.requestEnableLocations()
        }.andMoveTo(OobeState.PromptedForLocationServices)

        on("need location permission") {
            it is OobeEvent.OnConnectRequested && !it.hasLocationPermission
        }.perform("request location permissions") {
            engine.requestLocationPermissions()
        }.andMoveTo(OobeState.PromptedForLocationPermission)

        // This predicate checks only isReconnectWiFi, not the location flags tested by the two
        // rules above.
        on("ready to go, is reconnect-WiFi") {
            it is OobeEvent.OnConnectRequested && it.isReconnectWiFi
        }.perform("show instructions screen") {
            // Passes true for isReconnect on the reconnect-WiFi path, then opens the socket
            // to the AP.
            engine.showInstructionsScreen(true)
            engine.openWebSocketConnectionToAP()
        }.andMoveTo(OobeState.RequestedManualAPJoin)

        on("ready to go, is auto-connect pairing") {
            it is OobeEvent.OnMirrorConnected
        }.perform("show pairing screen") {
                engine.showPairingScreen()
        }.andMoveTo(OobeState.PromptedForPinForConnect)

        on("ready to go!") {
            it is OobeEvent.OnConnectRequested
        }.perform("start scan for mirrors") {
            engine.startScanForMirrors()
        }.andMoveTo(OobeState.PromptedForMirror)

        // Catch-all for events that no predicate above accepts; it only names the step and moves
        // to ErrorState.
        orElse("show error screen").andMoveTo(OobeState.ErrorState)
    }
}
