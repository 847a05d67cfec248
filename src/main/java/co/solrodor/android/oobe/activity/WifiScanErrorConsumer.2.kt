package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * Any error in the scan stream is handled the same as a failed scan response.
 */
internal class WifiScanErrorConsumer(
    private val engine: ViewModelEngine
) : Consumer<Throwable>{
    override fun accept(error: Throwable) {
        Timber.e(error)
        val event: OobeEvent = OobeEvent.OnWifiScanFailed
        engine.processEvent(event)
    }

}
