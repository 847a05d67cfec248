/*
 * Handles the Mirror's OOBE step response. It disposes the update-step subscription, moves the
 * state machine on with OnCheckingUpdate and records the CHECKED_FOR_UPDATES analytics step.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.analytics.events.datacollection.OobeStep
import co.solrodor.android.oobe.sm.OobeEvent
import co.solrodor.android.proto.ProtoResponse

import io.reactivex.functions.Consumer

internal class AvailableUpdatesConsumer(
    private val engine: OobeViewModelEngine
) : Consumer<ProtoResponse.MirrorOOBEStepResponse> {
    override fun accept(response: ProtoResponse.MirrorOOBEStepResponse) {
        engine.viewModel.updateStepResponseDisposable.dispose()
        engine.processEvent(OobeEvent.OnCheckingUpdate)
        engine.viewModel.analyticsManager.track(OobeStep(OobeStep.Companion.Steps.CHECKED_FOR_UPDATES))
    }

}
