/*
 * Lists every state the setup flow can be in. The builder registers each of them once, with a
 * description.
 */
package co.solrodor.android.oobe.sm

enum class OobeState {
    InitialState,
    PromptedForLocationServices,
    PromptedForLocationPermission,
    PromptedForMirror,
    RequestedManualAPJoin,
    RequestedAssistedAPJoin,
    RequestedMirrorConnection,
    PromptedForPinForOobe,
    RequestedPinValidationForOobe,
    /**
     * PIN prompt and validation states for connecting outside setup, kept apart from the ForOobe
     * pair.
     */
    PromptedForPinForConnect,
    RequestedPinValidationForConnect,
    RequestedWiFiNetworkScan,
    PromptedForWiFiNetwork,
    PromptedForWiFiPassphrase,
    RequestedMirrorConnectWiFi,
    RequestedLeaveMirrorAP,
    RequestedMirrorConnectionOnRegularNetwork,
    RequestedAvailableUpdates,
    RequestedUpdate,
    UpdateFailure,
    ErrorState,
    FellOffMirrorAPState,
    AllSet,
    TerminalState,
}
