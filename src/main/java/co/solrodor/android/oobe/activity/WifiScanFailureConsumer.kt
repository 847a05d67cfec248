/*
 * On a mirror WiFi scan error, stops observing WiFi responses with a reason string, logs the error
 * and then sends OnWifiScanFailed to the engine.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class WifiScanFailureConsumer constructor(private val engine: OobeViewModelEngine) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        engine.viewModel.stopObservingWifiResponses("askMirrorForWifiNetworks() MirrorWifiScanResultsResponse error")
        Timber.e(throwable)
        engine.processEvent(OobeEvent.OnWifiScanFailed)
    }
}
