/*
 * Wires the out-of-box setup flow into a generic state machine: invoking an OobeMachineBuilder on
 * a StateMachineBuilder registers each OobeState exactly once, with a description and a handler
 * block. Every handler is bound to the same engine, which is the only state these registrations
 * share. All states but one get their block from a handler call that takes engine. The
 * PIN-validation step for setup is written out inline, so its transitions and engine calls can be
 * read here.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StateMachineBuilder

/**
 * Because it is a function from StateMachineBuilder to Unit, an instance can be passed wherever a
 * builder block is expected. The engine property overrides a member declared by one of the
 * implemented interfaces.
 */
class OobeMachineBuilder(override val engine: OobeEngine): (StateMachineBuilder<OobeState, OobeEvent>) -> Unit,
        OobeMachineSpec, OobeMachineSetup {
    /**
     * Runs all registrations with machine as the receiver, so the state, on and orElse calls below
     * resolve against the builder.
     */
    override fun invoke(machine: StateMachineBuilder<OobeState, OobeEvent>) {
        machine.run {
            state(OobeState.InitialState) { initialStateHandler(engine) }
            state(OobeState.PromptedForLocationServices,
                    "We have shown the user a dialog to ask them to enable locations on their device.") { promptedForLocationServicesHandler(engine) }
            state(OobeState.PromptedForLocationPermission,
                    "We have asked the user to grant us permission to use location data.") { promptedForLocationPermissionHandler(engine) }
            state(OobeState.PromptedForMirror,
                    "We are presenting a list of mirrors to the user") { promptedForMirrorHandler(engine) }
            state(OobeState.RequestedAssistedAPJoin,
                    "We showed a dialog of available mirror APs and are waiting for the user to pick one or cancel.") { requestedAssistedAPJoinHandler(engine) }
            state(OobeState.RequestedManualAPJoin,
                    "We asked the user to join the mirror AP by hand and are waiting to see that we are on that AP.") { requestedManualAPJoinHandler(engine) }
            state(OobeState.RequestedMirrorConnection,
                    "We attempted to connect to the mirror websocket server.") { requestedMirrorConnectionHandler(engine) }
            state(OobeState.PromptedForPinForOobe,
                    "We asked the user to enter the PIN shown on the mirror.") { promptedForPinForOobeHandler(engine) }
            state(OobeState.RequestedPinValidationForOobe,
                    "We asked the mirror to validate the user-supplied PIN.") {
                // On entry, shows the progress screen in its PIN_VALIDATION form. No other state
                // in this builder chooses a ProgressType inline.
                onEnter { engine.showProgressScreen(ProgressType.PIN_VALIDATION) }
                // Three outcomes share the label "PIN validated" and differ only by predicate.
                // With WiFi setup, the flow asks for a network scan. With an update, it asks for
                // available updates. Otherwise it goes straight to AllSet.
                on("PIN validated", IsPinValidatedWithWifiSetupEvent)
                        .perform("request WiFi network scan") { engine.requestWiFiNetworkScan() }
                        .andMoveTo(OobeState.RequestedWiFiNetworkScan)
                on("PIN validated", IsPinValidatedWithUpdateEvent)
                        .perform("checking for updates") { engine.requestAvailableUpdates() }
                        .andMoveTo(OobeState.RequestedAvailableUpdates)
                on("PIN validated", IsPinValidatedEvent)
                        .andMoveTo(OobeState.AllSet)
                // A rejected PIN returns to the PIN prompt with an error shown, so the user can
                // try again. The mirror AP is not left on this path.
                on("PIN rejected", IsPinRejectedEvent)
                        .perform("update PIN entry screen with error") { engine.showPinRejectedError() }
                        .andMoveTo(OobeState.PromptedForPinForOobe)
                // Unlike the other clauses, this one tests the event type in an inline lambda, and
                // it moves to FellOffMirrorAPState without calling the engine.
                on("fell off mirror AP") { it is OobeEvent.OnFellOffMirrorAP }
                        .andMoveTo(OobeState.FellOffMirrorAPState)
                // The timeout attempts to leave the mirror AP before entering ErrorState.
                on("timeout", IsTimeoutEventForPinValidation)
                        .perform("attempt to leave mirror AP") { engine.leaveMirrorAP() }
                        .andMoveTo(OobeState.ErrorState)
                // Fallback for this state, with the same action and target as the timeout above.
                orElse("show error screen")
                        .perform("attempt to leave mirror AP") { engine.leaveMirrorAP() }
                        .andMoveTo(OobeState.ErrorState)
            }
            state(OobeState.RequestedWiFiNetworkScan,
                    "We asked the mirror for what WiFi networks it can see.") { requestedWiFiNetworkScanHandler(engine) }
            state(OobeState.PromptedForWiFiNetwork,
                    "We asked the user to pick a WiFi network from the list.") { promptedForWiFiNetworkHandler(engine) }
            state(OobeState.PromptedForWiFiPassphrase,
                    "We asked the user to enter the passphrase for their selected WiFi network.") { promptedForWiFiPassphraseHandler(engine) }
            state(OobeState.RequestedMirrorConnectWiFi,
                    "We asked the mirror to connect to the selected WiFi network.") { requestedMirrorConnectWiFiHandler(engine) }
            state(OobeState.RequestedLeaveMirrorAP,
                    "We attempted to leave the mirror AP and rejoin a regular WiFi network") { requestedLeaveMirrorAPHandler(engine) }
            state(OobeState.RequestedMirrorConnectionOnRegularNetwork,
                    "We attempted to connect to the mirror's websocket on the regular WiFi network") { requestedMirrorConnectionOnRegularNetworkHandler(engine) }
            state(OobeState.PromptedForPinForConnect,
                    "We asked the user to enter the PIN shown on the mirror, outside of OOBE.") { promptedForPinForConnectHandler(engine) }
            state(OobeState.RequestedPinValidationForConnect,
                    "We asked the mirror to validate the user-supplied PIN, outside of OOBE.") { requestedPinValidationForConnectHandler(engine) }
            state(OobeState.RequestedAvailableUpdates,
                    "We asked the mirror if there an update is available") { requestedAvailableUpdatesHandler(engine) }
            state(OobeState.RequestedUpdate,
                    "We asked the mirror to update") { requestedUpdateHandler(engine) }
            state(OobeState.ErrorState,
                    "Something went wrong, and we showed an error message to the user.") { errorStateHandler(engine) }
            state(OobeState.FellOffMirrorAPState,
                    "We fell off the mirror AP, and we showed an error message to the user.") { fellOffMirrorAPStateHandler(engine) }
            state(OobeState.UpdateFailure,
                    "Something went wrong during update, and we showed an error message to the user.") { updateFailureHandler(engine) }
            state(OobeState.AllSet,
                    "OOBE was successful, and we are exiting the OOBE UI after showing an 'all set' interstitial.") { allSetHandler(engine) }
            state(OobeState.TerminalState,
                    "The state machine is terminated, and we are exiting the OOBE UI") { terminalStateHandler(engine) }
        }
    }
}
