/*
 * Reasons an add-friend request can fail: an invalid email or an unsent request.
 */
package co.solrodor.android.tabs.activities.friends

enum class AddFriendError {
    EmailNotValid,
    RequestNotSent
}
