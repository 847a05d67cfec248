/*
 * Wraps an OobeState/OobeEvent state machine and exposes hooks that the state handlers call back
 * into. The machine is built once, while the engine is constructed. It starts in
 * OobeState.InitialState, and this engine is handed to oobeStates when it is built. Callers then
 * feed events through processEvent, and handler actions reach the open methods below. A subclass
 * overrides those methods to do the real screen, permission, scan and socket work.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.utils.sm.StateMachine
import co.solrodor.android.utils.sm.StructuredHandler
import co.solrodor.android.utils.sm.stateMachine
import com.solrodor.proto.network.ScanResult

open class OobeEngine {
    val stateMachine: StateMachine<OobeState, OobeEvent> =
        buildOobeMachine()

    fun processEvent(event: OobeEvent) = stateMachine.processEvent(event)
    /**
     * Returns false only while the machine sits in OobeState.InitialState; any other current state
     * counts as in progress.
     */
    fun isInProgress(): Boolean = stateMachine.currentState != OobeState.InitialState
    /**
     * Builds a new machine each time it is called; the stateMachine property uses the default
     * onComplete, which is a lambda that does nothing.
     */
    fun buildOobeMachine(
        onComplete: (List<Pair<OobeState,
                StructuredHandler<OobeState, OobeEvent>>>) -> Unit = {}
    ) = stateMachine(OobeState.InitialState, onComplete, oobeStates(this))

    /**
     * Every hook below does nothing in this class, so a plain OobeEngine moves between states
     * without side effects until a subclass overrides them.
     */
    open fun requestEnableLocations() {}
    open fun requestLocationPermissions() {}
    open fun showInstructionsScreen(isReconnect: Boolean) {}
    open fun startScanForMirrors() {}
    open fun requestWiFiNetworkScan() {}
    open fun requestWiFiNetworkConnect(scanResult: ScanResult, wifiPassword: CharSequence?) {}
    open fun requestAvailableUpdates() {}
    open fun requestTakeover() {}
    open fun requestUpdate() {}

    open fun sendPinToMirror(code: String, checkForUpdates: Boolean) {}
    open fun openWebSocketConnectionToSelectedMirror(mirror: MirrorService) {}
    open fun openWebSocketConnectionToProvisionedMirror(ssid: String) {}
    open fun openWebSocketConnectionToAP() {}

    open fun exitOobeFlow(allSet: Boolean = false) {}

    open fun monitorReboot() {}

    open fun showPairingScreen() {}
    open fun showCheckingForUpdateScreen() {}
    open fun showPassphraseScreen(scanResult: ScanResult, failed: Boolean = false) {}
    open fun showProgressScreen(type: ProgressType = ProgressType.NORMAL) {}
    open fun showErrorScreen() {}
    open fun showFailoverErrorModal() {}
    open fun showTakeoverModal() {}
    open fun showUpdatingMirrorScreen() {}
    open fun showUpdateErrorScreen() {}
    open fun showPinRejectedError() {}
    open fun showListOfMirrors() {}
    open fun markSurveyCompleted() {}
    open fun showMirrorAPScanDialog() {}
    open fun leaveMirrorAP(monitorForReconnect: Boolean = false) {}
    open fun returnToListOfMirrors() {}
    open fun showWiFiNetworks(scanResults: List<ScanResult>? = null) {}
    open fun resetAndRetry() {}

}
