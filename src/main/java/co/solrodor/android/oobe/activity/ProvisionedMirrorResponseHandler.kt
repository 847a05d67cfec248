/*
 * Takes the provisioned-Mirror lookup result: Success selects that Mirror and opens a web socket
 * to it, and any other response is logged and ends in UnexpectedEvent.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.MirrorServiceResponse
import co.solrodor.android.oobe.sm.OobeEvent

import timber.log.Timber

internal class ProvisionedMirrorResponseHandler(private val engine: OobeViewModelEngine) :
    (MirrorServiceResponse) -> Unit {

    override fun invoke(response: MirrorServiceResponse) {
        if (response is MirrorServiceResponse.Success) {
            // Stored before openWebSocket runs, so the selected Mirror is already set when the
            // socket is opened.
            engine.viewModel.selectedMirror = response.mirrorService
            engine.openWebSocket(response.mirrorService)
        } else {
            Timber.e(IllegalStateException("received $response from onMirrorStateFetched"))
            engine.processEvent(OobeEvent.UnexpectedEvent)
        }
    }

}
