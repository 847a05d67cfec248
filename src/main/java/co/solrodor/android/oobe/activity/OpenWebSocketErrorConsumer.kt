/*
 * When opening the web socket fails, logs the error, clears the connect subscriptions and reports
 * UnexpectedEvent to the state machine.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class OpenWebSocketErrorConsumer(private val engine: OobeViewModelEngine) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
        engine.viewModel.connectDisposables.clear()
        engine.processEvent(OobeEvent.UnexpectedEvent)
    }

}
