package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.oobe.sm.OobeEvent
import co.solrodor.android.proto.ProtoResponse

import com.solrodor.proto.navigation.GenericError

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * A consumer which gets called when the openwebsocket call to the Mirror has failed before due
 * to the mirror responded "Already Connected".  We need to retry that connection at most 3 times
 */
internal class OpenWebSocketIdentifyConsumer(
    private val engine: OobeViewModelEngine, private val depth: Int, private val mirror: MirrorService
) : Consumer<ProtoResponse.GenericErrorMessage> {
    override fun accept(message: ProtoResponse.GenericErrorMessage) {
        // Drop the current connect subscriptions before either retrying or giving up, so they do
        // not stack with the new attempt.
        engine.viewModel.connectDisposables.clear()
        // Retry only on INVALID_REQUEST with exactly "Already connected" while depth is below 3;
        // at depth 3 the next failure falls through.
        if (message.error == GenericError.INVALID_REQUEST && message.message == "Already connected" && depth < 3) {
            Timber.i("openWebSocket() identify failure with depth $depth, retrying")
            engine.openWebSocket(mirror, depth + 1)
        } else {
            Timber.i("openWebSocket() received $message")
            // Any other error, or exhausted retries, is reported as a timeout.
            engine.processEvent(OobeEvent.OnTimeout("GenericErrorMessage"))
        }
    }
}
