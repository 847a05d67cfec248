package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StateMachineBuilder
import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * All OOBE states, each built by its state block around the given engine.
 */
fun oobeStates(engine: OobeEngine): StateMachineBuilder<OobeState, OobeEvent>.() -> Unit =
        OobeMachineBuilder(engine)

private typealias OobeHandlerBuilder = StructuredHandlerBuilder<OobeState, OobeEvent>

internal fun OobeHandlerBuilder.initialStateHandler(engine: OobeEngine) = OobeStatesBlock(engine)(this)
internal fun OobeHandlerBuilder.promptedForLocationServicesHandler(engine: OobeEngine) = LocationCheckBuilder(engine)(this)
internal fun OobeHandlerBuilder.promptedForLocationPermissionHandler(engine: OobeEngine) = LocationPermissionConfig(OobeMachineBuilder(engine))(this)
internal fun OobeHandlerBuilder.promptedForMirrorHandler(engine: OobeEngine) = MirrorSelectionStateBlock(OobeMachineBuilder(engine))(this)
internal fun OobeHandlerBuilder.requestedAssistedAPJoinHandler(engine: OobeEngine) = ApJoinStateBlock(OobeMachineBuilder(engine))(this)
internal fun OobeHandlerBuilder.requestedManualAPJoinHandler(engine: OobeEngine) = ApJoinState(OobeMachineBuilder(engine))(this)
internal fun OobeHandlerBuilder.requestedMirrorConnectionHandler(engine: OobeEngine) = ConnectedState(OobeMachineBuilder(engine))(this)
internal fun OobeHandlerBuilder.promptedForPinForOobeHandler(engine: OobeEngine) = PinEntryState(OobeMachineBuilder(engine))(this)
internal fun OobeHandlerBuilder.requestedWiFiNetworkScanHandler(engine: OobeEngine) = WiFiNetworkScanHandler(engine)(this)
internal fun OobeHandlerBuilder.promptedForWiFiNetworkHandler(engine: OobeEngine) = WiFiNetworkSelectionHandler(engine)(this)
internal fun OobeHandlerBuilder.promptedForWiFiPassphraseHandler(engine: OobeEngine) = WiFiPassphraseHandler(OobeMachineBuilder(engine))(this)
internal fun OobeHandlerBuilder.requestedMirrorConnectWiFiHandler(engine: OobeEngine) = MirrorWiFiConnectHandler(OobeMachineBuilder(engine))(this)
internal fun OobeHandlerBuilder.requestedLeaveMirrorAPHandler(engine: OobeEngine) = RegularNetworkConnectHandler(OobeMachineBuilder(engine))(this)
internal fun OobeHandlerBuilder.requestedMirrorConnectionOnRegularNetworkHandler(engine: OobeEngine) = MirrorConnectionOnRegularNetworkHandler(engine)(this)
internal fun OobeHandlerBuilder.promptedForPinForConnectHandler(engine: OobeEngine) = PinEntryForConnectHandler(engine)(this)
internal fun OobeHandlerBuilder.requestedPinValidationForConnectHandler(engine: OobeEngine) = PinValidationForConnectHandler(engine)(this)
internal fun OobeHandlerBuilder.requestedAvailableUpdatesHandler(engine: OobeEngine) = CheckingForUpdateBuilder(engine)(this)
internal fun OobeHandlerBuilder.requestedUpdateHandler(engine: OobeEngine) = UpdatingMirrorBuilder(engine)(this)
internal fun OobeHandlerBuilder.errorStateHandler(engine: OobeEngine) = ErrorScreenBuilder(engine)(this)
internal fun OobeHandlerBuilder.fellOffMirrorAPStateHandler(engine: OobeEngine) = FailoverErrorConfig(OobeMachineBuilder(engine))(this)
internal fun OobeHandlerBuilder.updateFailureHandler(engine: OobeEngine) = UpdateErrorConfig(OobeMachineBuilder(engine))(this)
internal fun OobeHandlerBuilder.allSetHandler(engine: OobeEngine) = SurveyCompletedConfig(OobeMachineBuilder(engine))(this)
internal fun OobeHandlerBuilder.terminalStateHandler(engine: OobeEngine) = ExitFlowConfig(OobeMachineBuilder(engine))(this)
