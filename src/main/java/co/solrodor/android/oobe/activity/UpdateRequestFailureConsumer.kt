package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent

import io.reactivex.functions.Consumer

/**
 * Called when following the update progress fails with an error.
 */
internal class UpdateRequestFailureConsumer(
    private val engine:
    OobeViewModelEngine
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Clears the shared requestUpdateDisposables, as the request error does, then reports an
        // update error.
        engine.viewModel.requestUpdateDisposables.dispose()
        engine.processEvent(OobeEvent.OnUpdateError)
    }
}
