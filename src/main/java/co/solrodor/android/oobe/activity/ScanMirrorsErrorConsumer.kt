/*
 * On a failed scan for available mirrors, it ends the scan subscription and logs the error,
 * sending no event to the engine.
 */
package co.solrodor.android.oobe.activity

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class ScanMirrorsErrorConsumer<T>(private val engine: OobeViewModelEngine) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        engine.viewModel.scanDisposable.dispose()
        Timber.e(e, "Exception scanning for available mirrors")
    }

}
