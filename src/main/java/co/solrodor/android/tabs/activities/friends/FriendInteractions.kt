/*
 * Sealed set of outcomes for sending, removing and accepting friend requests; only a failed send
 * carries a reason, as an AddFriendError.
 */
package co.solrodor.android.tabs.activities.friends

sealed class FriendInteractions {
    object FriendRequestSent : FriendInteractions()
    data class FriendRequestFailed(
        val type: AddFriendError
    ) : FriendInteractions()
    object FriendRemovalFailed : FriendInteractions()
    object FriendRemovalSucceeded : FriendInteractions()
    object FriendRequestAcceptFailed : FriendInteractions()
}
