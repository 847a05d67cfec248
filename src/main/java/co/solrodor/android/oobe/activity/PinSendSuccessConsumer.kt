/*
 * Handles the mirror's reply to a PIN pairing request by first ending the pairing subscription. On
 * success it marks the PIN accepted and, if the mirror needs it, requests a takeover. It then
 * sends the engine a validated event carrying two flags: whether the mirror is offline and whether
 * an update is still pending. On rejection it sends a rejected event instead. It reads and writes
 * through the engine's view model, whose selected mirror must be set before a reply arrives.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.analytics.events.datacollection.OobeStep
import co.solrodor.android.oobe.sm.OobeEvent
import co.solrodor.android.proto.ProtoResponse
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class PinSendSuccessConsumer<T>(private val engine: OobeViewModelEngine,
                                         private val checkForUpdates: Boolean) : Consumer<ProtoResponse.MirrorPairingResponse> {

    override fun accept(response: ProtoResponse.MirrorPairingResponse) {
        // Disposed first, so the subscription ends whichever branch follows.
        engine.viewModel.pairingDisposable.dispose()

        if (response.success) {
            engine.viewModel.pinStateInternal.postValue(OobePinValidationState.Accepted)

            // If no mirror is selected, the error is logged and UnexpectedEvent is sent in place
            // of the validated event.
            engine.viewModel.selectedMirror?.let { selectedMirror ->
                if (selectedMirror.isTakeoverNeeded(engine.viewModel.deviceHelper.getDeviceId())) {
                    engine.requestTakeover()
                }

                // Only an explicit false for both wifi and ethernet counts as disconnected; a null
                // for either gives false.
                val isDisconnected = selectedMirror.state.wifi == false && selectedMirror.state.ethernet == false
                val pendingUpdateNeeded = if (checkForUpdates) {
                    // A null completion flag counts as not completed, so an update is pending;
                    // with checkForUpdates false no update is ever flagged.
                    !(selectedMirror.state.oobeUpdateCompleted ?: false)
                } else false

                engine.processEvent(OobeEvent.OnPinValidated(isDisconnected, pendingUpdateNeeded))
                engine.viewModel.analyticsManager.track(OobeStep(OobeStep.Companion.Steps.MIRROR_PAIRED))
            } ?: Timber.e(IllegalStateException("encountered null selectedMirror")).also { engine.processEvent(OobeEvent.UnexpectedEvent) }
        } else {
            engine.processEvent(OobeEvent.OnPINRejected)
        }
    }

}
