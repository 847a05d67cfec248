/*
 * Turns the Mirror's reply to a Wi-Fi connect request into a success or failure event. The failure
 * event carries the ScanResult, matching what WifiConnectErrorConsumer sends when the stream
 * errors.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent
import co.solrodor.android.proto.ProtoResponse

import com.solrodor.proto.network.ScanResult

import io.reactivex.functions.Consumer

/**
 * Called when the Mirror responds to the WiFi connect request.
 */
internal class WifiConnectResponseConsumer(private val engine: OobeViewModelEngine, private val scanResult: ScanResult, private val wifiPassword: CharSequence) :
    Consumer<ProtoResponse.WifiConnectResponse> {
    override fun accept(response: ProtoResponse.WifiConnectResponse) {
        engine.viewModel.wifiRequestDisposable.dispose()
        // Only the success flag decides the outcome. A reply without success is handled exactly
        // like a stream error, so the same failure screen follows either way.
        if (response.connectNetworkResponse.success) {
            engine.processEvent(OobeEvent.OnMirrorWiFiConnectSuccessful)
        } else {
            engine.processEvent(OobeEvent.OnMirrorWiFiConnectFailure(scanResult))
        }
    }
}
