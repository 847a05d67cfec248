/*
 * Logs a reboot stream error through Timber and reports it to the engine as OnUpdateError.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class RebootErrorConsumer constructor(private val engine: OobeViewModelEngine) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
        engine.processEvent(OobeEvent.OnUpdateError)
    }
}
