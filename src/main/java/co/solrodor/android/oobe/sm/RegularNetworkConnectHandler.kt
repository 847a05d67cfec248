/*
 * Defines what happens after the mirror is asked onto a regular network. Entering shows the
 * progress screen, success opens a WebSocket to the provisioned mirror, and timeout or unmatched
 * events go to ErrorState.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

class RegularNetworkConnectHandler(private val parent: OobeMachineBuilder) :
    Function1<StructuredHandlerBuilder<OobeState, OobeEvent>, Unit> {
    override operator fun invoke(b: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        b.onEnter { parent.engine.showProgressScreen() }

        b.on(
            "connection successful",
            { it is OobeEvent.OnConnectToRegularWiFiSuccessful })
            .perform("try to connect to mirror for realz") {
                val successfulEvent = it as OobeEvent.OnConnectToRegularWiFiSuccessful

                // The mirror is addressed by the service name in the metadata carried by the
                // success event.
                parent.engine.openWebSocketConnectionToProvisionedMirror(successfulEvent.mirror.metadata.serviceName)
            }
            .andMoveTo(OobeState.RequestedMirrorConnectionOnRegularNetwork)

        b.on(
            "fell off the mirror AP",
            { it is OobeEvent.OnFellOffMirrorAP })
            .andMoveTo(OobeState.RequestedLeaveMirrorAP)

        // Timeout here goes straight to ErrorState without leaving the mirror AP, unlike the
        // mirror Wi-Fi handler.
        b.on(
            "timeout",
            { it is OobeEvent.OnTimeout })
            .andMoveTo(OobeState.ErrorState)

        b.orElse("show error screen")
            .andMoveTo(OobeState.ErrorState)
    }
}
