package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

/**
 * Rules for one state. Three rules share the OnConnectToRegularWiFiSuccessful type and differ only
 * in the mirror flags they check.
 */
internal class OobeMachineHandlers15(private val engine: OobeEngine) :
    (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {

    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.onEnter {
            engine.showProgressScreen()
        }
        // An unpaired mirror that also needs an update satisfies this rule and the next one.
        builder.on("connection successful, pairing needed") {
            it is OobeEvent.OnConnectToRegularWiFiSuccessful && !it.mirror.isPaired
        }.perform("show pairing screen") {
            engine.showPairingScreen()
        }.andMoveTo(OobeState.PromptedForPinForConnect)
        builder.on("connection successful, update needed") {
            it is OobeEvent.OnConnectToRegularWiFiSuccessful && it.mirror.isUpdateNeeded
        }.perform("checking for updates") {
            engine.requestAvailableUpdates()
        }.andMoveTo(OobeState.RequestedAvailableUpdates)
        // Also matches every event the two rules above accept, since it checks the type alone.
        builder.on("connection successful") {
            it is OobeEvent.OnConnectToRegularWiFiSuccessful
        }.perform("try to connect to mirror for realz") {
            // The cast holds because the predicate above admits only this event type.
            val successful = it as OobeEvent.OnConnectToRegularWiFiSuccessful
            engine.openWebSocketConnectionToProvisionedMirror(successful.mirror.metadata.serviceName)
        }.andMoveTo(OobeState.RequestedMirrorConnectionOnRegularNetwork)
        // This label repeats the one on the WiFi rule, so the two are told apart by predicate, not
        // by text.
        builder.on("connection successful", IsOnMirrorConnected).andMoveTo(OobeState.AllSet)
        builder.on("timeout", IsOnTimeout15).andMoveTo(OobeState.ErrorState)
        builder.on("something blew up") {
            it is OobeEvent.OnSomethingWentHorriblyWrong
        }.andMoveTo(OobeState.ErrorState)
        // Unmatched events here end at TerminalState, while the other tables send them to
        // ErrorState.
        builder.orElse("return to the main screen").andMoveTo(OobeState.TerminalState)
    }
}
