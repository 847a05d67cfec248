/*
 * Acts on a connectivity-check result after disposing the check's subscription: true sends
 * OnAlreadyConnected, and false asks the Mirror for its Wi-Fi networks instead.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent

import io.reactivex.functions.Consumer

internal class InternetCheckConsumer(private val engine: OobeViewModelEngine) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        engine.viewModel.checkConnectivityDisposable.dispose()
        if (b) {
            engine.processEvent(OobeEvent.OnAlreadyConnected)
        } else {
            engine.askMirrorForWifiNetworks()
        }
    }
}
