/*
 * Once an AP-type network is reported, starts watching for a drop off that AP and scans the
 * connected Mirror AP, handing the scan result to onAPScanComplete.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.network.NetworkType

import io.reactivex.functions.Consumer

internal class ApNetworkConsumer(
    private val runEngine: OobeViewModelEngine,
    private val engine: OobeViewModelEngine
) : Consumer<NetworkType> {
    override fun accept(type: NetworkType) {
        runEngine.monitorForFellOffAP()    // Watch for dropping off the Mirror's AP
        runEngine.scanForMirrorOnAP(engine.viewModel.mirrorWifiManager.connectedMirrorAp) {
            runEngine.onAPScanComplete(it)
        }
    }

}
