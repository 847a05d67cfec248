/*
 * Actions offered for a friend: open the profile or remove.
 */
package co.solrodor.android.tabs.activities.friends

enum class FriendActionType {
    Profile,
    Remove
}
