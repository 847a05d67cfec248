/*
 * Models the one-shot outcomes of connecting to a mirror that the connect screen consumes.
 */
package co.solrodor.android.oobe.fragments.connect

import com.solrodor.proto.user.IdentifyResponse

sealed class ConnectMirrorEvent {
    data class IdentifyResponseReceived(val identifyResponse: IdentifyResponse): ConnectMirrorEvent()

    object ConnectToClientFailed: ConnectMirrorEvent()
}
