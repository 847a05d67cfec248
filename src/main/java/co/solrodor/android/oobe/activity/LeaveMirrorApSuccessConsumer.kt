/*
 * On any emitted network type, disposes the AP subscription and reports a successful move to
 * regular WiFi for the view model's selectedMirror.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.network.NetworkType
import co.solrodor.android.oobe.sm.OobeEvent
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class LeaveMirrorApSuccessConsumer constructor(private val engine: OobeViewModelEngine) : Consumer<NetworkType> {
    override fun accept(networkType: NetworkType?) {
        engine.viewModel.apDisposable.dispose()

        // The return stops a found mirror from reaching the error path, so only a null
        // selectedMirror logs and sends UnexpectedEvent.
        engine.viewModel.selectedMirror?.let {
            engine.processEvent(OobeEvent.OnConnectToRegularWiFiSuccessful(it))
            return
        }

        Timber.e(IllegalStateException("in OOBE, we lost track of what mirror we were connecting to"))
        engine.processEvent(OobeEvent.UnexpectedEvent)
    }
}
