/*
 * When the Mirror Wi-Fi connect request errors, disposes that request's subscription, logs the
 * error and sends OnMirrorWiFiConnectFailure carrying the network that was tried.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent

import com.solrodor.proto.network.ScanResult

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class WifiConnectErrorConsumer(private val engine: OobeViewModelEngine, private val scanResult: ScanResult, private val wifiPassword: CharSequence) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        engine.viewModel.wifiRequestDisposable.dispose()
        Timber.e(e)
        engine.processEvent(OobeEvent.OnMirrorWiFiConnectFailure(scanResult))
    }
}
