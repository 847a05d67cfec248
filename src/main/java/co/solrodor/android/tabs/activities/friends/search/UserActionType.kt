/*
 * Kinds of row tap: opening a profile, or acting on a friend status.
 */
package co.solrodor.android.tabs.activities.friends.search

enum class UserActionType {
    NotFriend, Profile, Requested, Friend
}
