/*
 * Routes the outcomes of the location-permission step to the next OOBE step. Each clause pairs an
 * event predicate with an engine call and a target state. Disabled services re-prompt through Play
 * Services, and missing permission re-requests it. The reconnect-WiFi case opens instructions and
 * a socket to the AP, while plain readiness starts a mirror scan. Rejection goes to TerminalState,
 * and anything else shows the error screen.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * Functional state configuration where location permissions are required.
 */
internal class LocationPermissionConfig(private val outer: OobeMachineBuilder)
    : (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {
    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.on("locations were disabled again", LocationsDisabledAgain)
            .perform("re-request to enable locations via Play Services") {
                outer.engine.requestEnableLocations()
            }
            .andMoveTo(OobeState.PromptedForLocationServices)
        builder.on("still need location permission", LocationsStillNotGranted)
            .perform("request location permissions") { outer.engine.requestLocationPermissions() }
        builder.on("locations ready for use, is reconnect-WiFi", LocationsReadyReconnectWifi)
            .perform("show instructions screen") {
                outer.engine.showInstructionsScreen(true)
                outer.engine.openWebSocketConnectionToAP()
            }
            .andMoveTo(OobeState.RequestedManualAPJoin)
        // LocationsReady accepts every OnLocationPermissionGranted event, so it overlaps the three
        // predicates above. If clauses are tried in declaration order, it only receives the
        // granted events those leave.
        builder.on("locations ready for use", LocationsReady)
            .perform("start scan for mirrors") { outer.engine.startScanForMirrors() }
            .andMoveTo(OobeState.PromptedForMirror)
        builder.on("user rejected permission for locations", LocationsRejected)
            .andMoveTo(OobeState.TerminalState)
        builder.orElse("show error screen").andMoveTo(OobeState.ErrorState)
    }
}
