package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent
import io.reactivex.functions.Consumer

/**
 * Treats any error from the identify stream as a timeout: it clears the connect subscriptions,
 * then sends OnTimeout tagged MirrorIdentifyResponse.
 */
internal class MirrorIdentifyTimeoutConsumer constructor(private val engine: OobeViewModelEngine) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        engine.viewModel.connectDisposables.clear()
        engine.processEvent(OobeEvent.OnTimeout("MirrorIdentifyResponse"))
    }
}
