/*
 * Handles a failed AP connection stream: it disposes the view model's AP subscription, then turns
 * the error into a state-machine event on runEngine.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeoutException

import timber.log.Timber

internal class ApConnectionErrorConsumer(
    private val runEngine: OobeViewModelEngine,
    private val engine: OobeViewModelEngine
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        engine.viewModel.apDisposable.dispose()
        // A TimeoutException becomes OnTimeout tagged with its source. Any other error is logged
        // and reported as UnexpectedEvent.
        when (e) {
            is TimeoutException -> runEngine.processEvent(
                OobeEvent.OnTimeout("appHelper.apConnection")
            )
            else -> {
                Timber.e(e)
                runEngine.processEvent(OobeEvent.UnexpectedEvent)
            }
        }
    }

}
