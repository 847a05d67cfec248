/*
 * On an error from the update-step stream, disposes that same subscription and sends
 * OnUpdateError, the failure path matching AvailableUpdatesConsumer.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent

import io.reactivex.functions.Consumer

internal class AvailableUpdatesErrorConsumer(
    private val engine: OobeViewModelEngine
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        engine.viewModel.updateStepResponseDisposable.dispose()
        engine.processEvent(OobeEvent.OnUpdateError)
    }

}
