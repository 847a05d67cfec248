/*
 * Actions a user can take on a friend request row.
 */
package co.solrodor.android.tabs.activities.friends

enum class FriendRequestActionType {
    Accept,
    Deny,
    ViewProfile
}
