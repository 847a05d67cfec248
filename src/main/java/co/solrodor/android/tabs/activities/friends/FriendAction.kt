/*
 * Pairs a friend with the action chosen for it.
 */
package co.solrodor.android.tabs.activities.friends

data class FriendAction(val friend: FriendAvatar, val type: FriendActionType)
