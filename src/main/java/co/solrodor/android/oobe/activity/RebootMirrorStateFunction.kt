/*
 * Ignores the identify response and switches to the socket manager's mirrorState observable, so
 * the reboot chain moves from identifying the mirror to watching its state.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.proto.MirrorState
import co.solrodor.android.proto.ProtoResponse
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class RebootMirrorStateFunction constructor(private val engine: OobeViewModelEngine) : Function<ProtoResponse.MirrorIdentifyResponse, ObservableSource<out MirrorState>> {
    override fun apply(mirrorIdentifyResponse: ProtoResponse.MirrorIdentifyResponse) = engine.viewModel.mirrorSocketManager.mirrorState
}
