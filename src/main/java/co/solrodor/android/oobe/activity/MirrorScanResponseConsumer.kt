/*
 * Receives a Mirror scan response and disposes the scan subscription before handing the response
 * to the caller-supplied onComplete callback, so the callback runs after the scan is torn down.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.MirrorServiceResponse

import io.reactivex.functions.Consumer

internal class MirrorScanResponseConsumer(
    private val engine: OobeViewModelEngine,
    private val ssid: String,
    private val onComplete: (MirrorServiceResponse) -> Unit
) : Consumer<MirrorServiceResponse> {

    override fun accept(response: MirrorServiceResponse) {
        engine.viewModel.scanDisposable.dispose()
        onComplete(response)
    }

}
