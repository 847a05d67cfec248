package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent

import io.reactivex.functions.Consumer

/**
 * Called when the update check response fails with an error.
 */
internal class UpdateRequestErrorConsumer(
    private val engine:
    OobeViewModelEngine
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // requestUpdateDisposables is shared with the progress consumers; clear it, then report an
        // update error.
        engine.viewModel.requestUpdateDisposables.dispose()
        engine.processEvent(OobeEvent.OnUpdateError)
    }

}
