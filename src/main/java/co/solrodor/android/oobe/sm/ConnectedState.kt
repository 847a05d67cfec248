/*
 * Registers this state's handlers on a StructuredHandlerBuilder. On entry it shows the progress
 * screen. An OnMirrorConnected event then leads to pairing, a WiFi scan, an update check or AllSet
 * according to its flags, and each of the first three steps starts by asking owner.engine to begin
 * that step. Falling off the AP goes to FellOffMirrorAPState, while a timeout or any other event
 * goes to ErrorState.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.sm.OobeState.AllSet
import co.solrodor.android.oobe.sm.OobeState.ErrorState
import co.solrodor.android.oobe.sm.OobeState.FellOffMirrorAPState
import co.solrodor.android.oobe.sm.OobeState.PromptedForPinForOobe
import co.solrodor.android.oobe.sm.OobeState.RequestedAvailableUpdates
import co.solrodor.android.oobe.sm.OobeState.RequestedWiFiNetworkScan
import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * State machine state used for waiting on the connection to the mirror.
 */
class ConnectedState(private val owner: OobeMachineSpec) : (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {
    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.onEnter {
            owner.engine.showProgressScreen()
        }

        builder.on("connection successful, pairing needed", IsPairingNeededEvent)
                .perform("show pairing screen") { owner.engine.showPairingScreen() }
                .andMoveTo(PromptedForPinForOobe)

        builder.on("connection successful, wifi setup needed", IsWifiSetupNeededEvent)
                .perform("request WiFi network scan") { owner.engine.requestWiFiNetworkScan() }
                .andMoveTo(RequestedWiFiNetworkScan)

        builder.on("connection successful, update needed", IsUpdateNeededEvent)
                .perform("checking for updates") { owner.engine.requestAvailableUpdates() }
                .andMoveTo(RequestedAvailableUpdates)

        // Matches any OnMirrorConnected, so it overlaps the three predicates above; an event with
        // no flag set fits only this one.
        builder.on("connection successful", IsMirrorConnectedEvent)
                .andMoveTo(AllSet)

        builder.on("fell off mirror AP", IsFellOffMirrorApEventForConnected)
                .andMoveTo(FellOffMirrorAPState)

        builder.on("timeout", IsTimeoutEventForConnected)
                .andMoveTo(ErrorState)

        // Catches every event that none of the handlers above accepted, moving to the error state.
        builder.orElse("show error screen")
                .andMoveTo(ErrorState)
    }
}
