/*
 * Follows the update progress steps the Mirror reports and stops following them once a final step
 * arrives.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent
import co.solrodor.android.proto.ProtoResponse

import com.solrodor.proto.updater.MirrorUpdateStep

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class UpdateProgressConsumer(
    private val engine: OobeViewModelEngine
) : Consumer<ProtoResponse.MirrorUpdateProgressResponse> {
    override fun accept(response: ProtoResponse.MirrorUpdateProgressResponse) {
        // REBOOTING sends OnUpdateRebooting, and each of the three failure steps sends
        // OnUpdateError. In both cases requestUpdateDisposables is disposed after the event is
        // processed, unlike the consumers that dispose first. Any other step is only logged.
        when (response.message.step) {
            MirrorUpdateStep.REBOOTING -> {
                engine.processEvent(OobeEvent.OnUpdateRebooting)
                engine.viewModel.requestUpdateDisposables.dispose()
            }
            MirrorUpdateStep.DOWNLOAD_ERROR,
            MirrorUpdateStep.INSTALL_FAILED,
            MirrorUpdateStep.VERSION_ERROR
            -> {
                engine.processEvent(OobeEvent.OnUpdateError)
                engine.viewModel.requestUpdateDisposables.dispose()
            }
            else -> Timber.i("progressing update step: ${response.message.step}")
        }
    }

}
