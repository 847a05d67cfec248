/*
 * On any emitted network type, disposes the view model's AP subscription so later emissions are
 * dropped, then sends OnFellOffMirrorAP to the engine.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.network.NetworkType
import co.solrodor.android.oobe.sm.OobeEvent
import io.reactivex.functions.Consumer

internal class FellOffMirrorApConsumer constructor(private val engine: OobeViewModelEngine) : Consumer<NetworkType> {
    override fun accept(networkType: NetworkType?) {
        engine.viewModel.apDisposable.dispose()
        engine.processEvent(OobeEvent.OnFellOffMirrorAP)
    }
}
