package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent

import io.reactivex.functions.Consumer

internal class WifiScanErrorConsumer(private val engine: OobeViewModelEngine) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        engine.viewModel.checkConnectivityDisposable.dispose()
        // Any connectivity check error, not only a timeout, is reported as OnTimeout.
        engine.processEvent(OobeEvent.OnTimeout("mirrorSocketManager.internetConnection"))
    }
}
