/*
 * Turns the mirror's Wi-Fi scan responses into engine events. Every response is logged, and a
 * response without a true success flag sends OnWifiScanFailed. Successful responses cause no event
 * here.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent
import co.solrodor.android.proto.ProtoResponse.MirrorWifiScanResponse

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * for dealing with [MirrorWifiScanResponse]s
 */
internal class WifiScanResponseConsumer(
    private val engine: OobeViewModelEngine
) : Consumer<MirrorWifiScanResponse> {
    override fun accept(networkScanResponse: MirrorWifiScanResponse) {
        OobeWifiDataRecorder.log("MirrorWifiScanResponse: ${networkScanResponse.scanResponse}")

        // A null success fails the same way as false.
        if (networkScanResponse.scanResponse.success != true) {
            Timber.e(IllegalStateException("received success == false from ScanResponse"))
            val event: OobeEvent = OobeEvent.OnWifiScanFailed
            engine.processEvent(event)
        }
    }
}
