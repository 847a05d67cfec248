/*
 * Maps the Mirror's update-check response to the next state-machine event.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent
import co.solrodor.android.proto.ProtoResponse

import io.reactivex.functions.Consumer

internal class UpdateCheckResponseConsumer(
    private val engine: OobeViewModelEngine
) : Consumer<ProtoResponse.MirrorUpdateCheckResponse> {
    @Suppress("ComplexMethod")
    override fun accept(response: ProtoResponse.MirrorUpdateCheckResponse) {
        // isAvailable is tested first, so a response flagged as both available and error counts as
        // available. With neither flag set, the up-to-date screen is shown and OnNoUpdateAvailable
        // follows after PROGRESS_SCREEN_TIMEOUT.
        when {
            response.message.isAvailable -> engine.processEvent(OobeEvent.OnUpdateAvailable)
            response.message.isError -> engine.processEvent(OobeEvent.OnUpdateError)
            else -> {
                engine.showMirrorIsUpToDateScreen()
                engine.viewModel.processEventDelayed(OobeEvent.OnNoUpdateAvailable, PROGRESS_SCREEN_TIMEOUT)
            }
        }
    }
}
