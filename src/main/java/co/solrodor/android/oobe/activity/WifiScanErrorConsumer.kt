package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * Error of the connectivity check that precedes the Wi-Fi scan (a failed scan response itself is
 * WifiScanFailureConsumer's).
 */
internal class WifiScanErrorConsumer(private val engine: OobeViewModelEngine) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
        engine.viewModel.checkConnectivityDisposable.dispose()
        // Any connectivity check error, not only a timeout, is reported as OnTimeout.
        engine.processEvent(OobeEvent.OnTimeout("mirrorSocketManager.internetConnection"))
    }
}
