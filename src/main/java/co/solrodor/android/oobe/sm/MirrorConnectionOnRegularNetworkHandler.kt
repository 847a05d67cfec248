package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * Rules for one state: the mirror's identify answer decides between pairing, update and done, and
 * a regular Wi-Fi join opens the socket to the provisioned mirror.
 */
internal class MirrorConnectionOnRegularNetworkHandler(private val engine: OobeEngine) :
    (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {

    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.onEnter {
            engine.showProgressScreen()
        }
        // A mirror that needs pairing and an update satisfies this rule and the next one.
        builder.on("connection successful, pairing needed", PairingNeededPredicate).perform("show pairing screen") {
            engine.showPairingScreen()
        }.andMoveTo(OobeState.PromptedForPinForConnect)
        builder.on("connection successful, update needed", UpdateNeededPredicate).perform("checking for updates") {
            engine.requestAvailableUpdates()
        }.andMoveTo(OobeState.RequestedAvailableUpdates)
        // A join of the regular Wi-Fi network; the identify answers above are OnMirrorConnected.
        builder.on("connection successful", RegularWiFiConnectSuccessPredicate).perform("try to connect to mirror for realz") {
            // The cast holds because the predicate above admits only this event type.
            val successful = it as OobeEvent.OnConnectToRegularWiFiSuccessful
            engine.openWebSocketConnectionToProvisionedMirror(successful.mirror.metadata.serviceName)
        }.andMoveTo(OobeState.RequestedMirrorConnectionOnRegularNetwork)
        // This label repeats the one on the WiFi rule, so the two are told apart by predicate, not
        // by text.
        builder.on("connection successful", IsOnMirrorConnected).andMoveTo(OobeState.AllSet)
        builder.on("timeout", IsTimeoutEventForRegularNetworkConnection).andMoveTo(OobeState.ErrorState)
        builder.on("something blew up", UnexpectedEventPredicate).andMoveTo(OobeState.ErrorState)
        // Unmatched events here end at TerminalState, while the other tables send them to
        // ErrorState.
        builder.orElse("return to the main screen").andMoveTo(OobeState.TerminalState)
    }
}
