/*
 * Pairs a friend request with the action chosen on its row.
 */
package co.solrodor.android.tabs.activities.friends

data class FriendRequestAction(
    val request: FriendRequestViewData,
    val type: FriendRequestActionType
)
