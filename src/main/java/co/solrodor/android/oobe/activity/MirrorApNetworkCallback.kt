/*
 * Passes ConnectivityManager callbacks to the engine: an available network opens the AP WebSocket,
 * and onUnavailable reports the mirror AP scan as canceled.
 */
package co.solrodor.android.oobe.activity

import android.net.ConnectivityManager
import android.net.Network
import co.solrodor.android.oobe.sm.OobeEvent

class MirrorApNetworkCallback constructor(private val engine: OobeViewModelEngine) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        engine.openWebSocketConnectionToAP()
    }

    override fun onUnavailable() {
        engine.processEvent(OobeEvent.OnMirrorAPScanCanceled)
    }
}
