/*
 * Logs the network count and the view model to OobeWifiDataRecorder, then hands the whole list to
 * the engine as OnWiFiNetworksAvailable, even when the list is empty.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent
import com.solrodor.proto.network.ScanResult
import io.reactivex.functions.Consumer

internal class WifiScanResultsConsumer constructor(private val engine: OobeViewModelEngine) : Consumer<List<ScanResult>> {
    override fun accept(scanResults: List<ScanResult>) {
        OobeWifiDataRecorder.log("emitting " + scanResults.size + " networks for " + engine.viewModel)
        engine.processEvent(OobeEvent.OnWiFiNetworksAvailable(scanResults))
    }
}
