package co.solrodor.android.oobe.activity

import co.solrodor.android.proto.ProtoRequest

/**
 * Sends the check for updates request to the Mirror.
 */
internal class CheckForUpdatesRequestFunction(
    private val engine: OobeViewModelEngine
) : (Long) -> Unit {
    /**
     * The Long argument is ignored; each call sends one check request.
     */
    override fun invoke(l: Long) {
        engine.viewModel.protoServiceManager.sendRequest(ProtoRequest.SendCheckForUpdatesRequest())
    }
}
