/*
 * Handles an error while scanning for a mirror on an access point: it logs the error, ends the
 * scan subscription and sends the engine an unexpected event.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.MirrorServiceResponse
import co.solrodor.android.oobe.sm.OobeEvent
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class ScanForMirrorOnApErrorConsumer<T>(private val engine: OobeViewModelEngine,
                                                 private val ssid: String,
                                                 private val onComplete: (MirrorServiceResponse) -> Unit) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e)

        engine.viewModel.scanDisposable.dispose()
        engine.processEvent(OobeEvent.UnexpectedEvent)
    }

}
