/*
 * Picks the next step from the flags on an OnLocationServicesEnabled event. Disabled services are
 * requested again, a missing permission leads to a permission prompt, the reconnect-WiFi case
 * shows instructions and opens a WebSocket to the access point, and otherwise a mirror scan
 * starts. A rejection ends the flow and any other event shows the error screen.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * A state in which it may be necessary to request location services,
 * if location is not already enabled.
 */
internal class LocationCheckBuilder(
    private val engine: OobeEngine
) : (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {

    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        with(builder) {
            on("locations are still disabled") {
                // Matches only when the services flag is false; this rule names no target state
                // and just issues the request again.
                it is OobeEvent.OnLocationServicesEnabled && !it.areLocationServicesEnabled
            }.perform("re-request to enable locations via Play Services") {
                engine.requestEnableLocations()
            }

            on("need location permission") {
                it is OobeEvent.OnLocationServicesEnabled && !it.hasLocationPermission
            }.perform("request location permissions") {
                engine.requestLocationPermissions()
            }.andMoveTo(OobeState.PromptedForLocationPermission)

            on("locations ready for use, is reconnect-WiFi") {
                it is OobeEvent.OnLocationServicesEnabled && it.isReconnectWiFi
            }.perform("show instructions screen") {
                engine.showInstructionsScreen(true)
                engine.openWebSocketConnectionToAP()
            }.andMoveTo(OobeState.RequestedManualAPJoin)

            on("locations ready for use") {
                // On its own this predicate would also match the events covered by the three rules
                // above, which differ only in their flag checks.
                it is OobeEvent.OnLocationServicesEnabled
            }.perform("start scan for mirrors") {
                engine.startScanForMirrors()
            }.andMoveTo(OobeState.PromptedForMirror)

            on("user rejected access to locations") {
                it is OobeEvent.OnLocationServicesRejected
            }.andMoveTo(OobeState.TerminalState)

            orElse("show error screen").andMoveTo(OobeState.ErrorState)
        }
    }
}
