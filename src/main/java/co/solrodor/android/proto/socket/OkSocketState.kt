/*
 * Closed set of socket states. Only PongRecovery carries data, a Long startTime.
 */
package co.solrodor.android.proto.socket

sealed class OkSocketState {
    object Pending : OkSocketState()
    object Open : OkSocketState()
    data class PongRecovery(val startTime: Long) : OkSocketState()
    object Closing : OkSocketState()
    object Closed : OkSocketState()
}
