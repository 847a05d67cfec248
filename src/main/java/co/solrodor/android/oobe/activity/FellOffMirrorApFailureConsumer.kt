/*
 * Handles an error in the fell-off-AP stream by disposing the AP subscription, logging the
 * throwable through Timber and then sending UnexpectedEvent.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class FellOffMirrorApFailureConsumer constructor(private val engine: OobeViewModelEngine) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        engine.viewModel.apDisposable.dispose()
        Timber.e(throwable)
        engine.processEvent(OobeEvent.UnexpectedEvent)
    }
}
