/*
 * Wraps a FriendRequest with its display status, pending by default, and a lazily built sender
 * avatar.
 */
package co.solrodor.android.tabs.activities.friends

import co.solrodor.android.tabs.activities.model.FriendRequest

data class FriendRequestViewData(
    val request: FriendRequest,
    val status: FriendRequestStatus = FriendRequestStatus.PendingRequest
) {
    val avatar by lazy { request.sender.toFriendAvatar() }
}
