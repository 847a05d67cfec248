/*
 * On each mirror state emission, shows the up-to-date screen and then schedules OnUpdateCompleted
 * after PROGRESS_SCREEN_TIMEOUT through the view model's delayed processing.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent
import co.solrodor.android.proto.MirrorState
import io.reactivex.functions.Consumer

internal class RebootUpToDateConsumer constructor(private val engine: OobeViewModelEngine) : Consumer<MirrorState> {
    override fun accept(mirrorState: MirrorState) {
        engine.showMirrorIsUpToDateScreen()
        // finish the update after a short delay
        engine.viewModel.processEventDelayed(OobeEvent.OnUpdateCompleted, PROGRESS_SCREEN_TIMEOUT)
    }
}
