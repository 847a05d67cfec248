/*
 * Tracks a status request as not requested, requested at a timestamp, or received with its detail.
 */
package co.solrodor.android.preworkout

import com.solrodor.proto.mirror.ContentStatusDetail

sealed class PLCStatusRequestState {
    object NotRequested : PLCStatusRequestState()
    data class Requested(val timestamp: Long) : PLCStatusRequestState()
    data class Received(val item: ContentStatusDetail) : PLCStatusRequestState()
}
