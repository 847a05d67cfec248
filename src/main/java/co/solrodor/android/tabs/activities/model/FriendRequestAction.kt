/*
 * Wraps the answer string for a friend request; the shared Deny instance carries reject, not deny.
 */
package co.solrodor.android.tabs.activities.model

data class FriendRequestAction(val action: String) {

    companion object {
        val Accept = FriendRequestAction("accept")
        val Deny = FriendRequestAction("reject")
    }
}
