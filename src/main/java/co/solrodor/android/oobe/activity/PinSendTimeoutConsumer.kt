/*
 * On any pairing error it ends the pairing subscription and sends the engine a timeout event
 * naming the pairing response.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent
import io.reactivex.functions.Consumer

internal class PinSendTimeoutConsumer<T>(private val engine: OobeViewModelEngine) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        engine.viewModel.pairingDisposable.dispose()
        engine.processEvent(OobeEvent.OnTimeout("MirrorPairingResponse"))
    }

}
