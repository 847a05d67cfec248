/*
 * Handles a ConnectToClientFailure response by clearing the view model's connect subscriptions
 * first and then reporting it to the engine as OnTimeout tagged ConnectToClientFailure.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.sm.OobeEvent
import co.solrodor.android.proto.ProtoResponse
import io.reactivex.functions.Consumer

internal class ConnectToClientFailureConsumer constructor(private val engine: OobeViewModelEngine) : Consumer<ProtoResponse.ConnectToClientFailure> {
    override fun accept(failure: ProtoResponse.ConnectToClientFailure?) {
        engine.viewModel.connectDisposables.clear()
        engine.processEvent(OobeEvent.OnTimeout("ConnectToClientFailure"))
    }
}
