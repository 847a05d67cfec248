/*
 * Events a takeover flow can receive: a mirror status with its service and device ID, a takeover
 * request, a rejection, or a manual connection.
 */
package co.solrodor.android.proto

import co.solrodor.android.oobe.models.MirrorService

sealed class TakeoverEvent {
    data class MirrorStatusReceived(val mirrorService: MirrorService, val deviceId: String) : TakeoverEvent()
    object TakeoverRequested : TakeoverEvent()
    object TakeoverRejected : TakeoverEvent()
    object ManuallyConnected : TakeoverEvent()
}
