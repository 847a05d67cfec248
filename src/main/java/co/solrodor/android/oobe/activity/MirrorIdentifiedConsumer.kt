/*
 * Turns a mirror identify response into OnMirrorConnected: it clears the connect subscriptions,
 * may request a takeover, derives the event flags, tracks an analytics step and processes the
 * event, or logs and sends UnexpectedEvent without a selectedMirror.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.analytics.events.datacollection.OobeStep
import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.oobe.sm.OobeEvent
import co.solrodor.android.proto.ProtoResponse
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class MirrorIdentifiedConsumer constructor(
    private val engine: OobeViewModelEngine,
    private val mirror: MirrorService) : Consumer<ProtoResponse.MirrorIdentifyResponse> {

    override fun accept(response: ProtoResponse.MirrorIdentifyResponse) {
        // Cleared first so the other connect streams stop once a response has arrived.
        engine.viewModel.connectDisposables.clear()
        val selectedMirror = engine.viewModel.selectedMirror
        if (selectedMirror != null) {
            val pairingNeeded = response.identifyResponse.pairingRequired

            // if we are not in the mirror's takeover info, we need to add ourselves as a takeover
            if (!pairingNeeded && selectedMirror.isTakeoverNeeded(engine.viewModel.deviceHelper.getDeviceId()))
                engine.requestTakeover()

            // Offline only when both flags are exactly false, so a null wifi or ethernet value
            // counts as online.
            val offline = if (selectedMirror.state.wifi == false && selectedMirror.state.ethernet == false) {
                true
            } else {
                false
            }

            // The update flag reads the constructor's mirror rather than selectedMirror, and a
            // null oobeUpdateCompleted means an update is needed; a null user means the survey is
            // needed.
            val event = OobeEvent.OnMirrorConnected(
                pairingNeeded,
                offline,
                isUpdateNeeded = !(mirror.state.oobeUpdateCompleted ?: false),
                isSurveyNeeded = engine.viewModel.userRepository.user?.isPending ?: true)

            engine.viewModel.analyticsManager.track(OobeStep(OobeStep.Companion.Steps.MIRROR_CONNECTED))
            engine.processEvent(event)
        } else {
            Timber.e(IllegalStateException("encountered null selectedMirror"))
            engine.processEvent(OobeEvent.UnexpectedEvent)
        }
    }
}
