/*
 * Logs a WebSocket open error, clears the connect subscriptions and sends UnexpectedEvent; unlike
 * the AP failure consumers, it logs before clearing.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class OpenWebSocketFailureConsumer constructor(private val engine: OobeViewModelEngine) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        engine.viewModel.connectDisposables.clear()
        engine.processEvent(OobeEvent.UnexpectedEvent)
    }
}
