/*
 * Names the friend to add by email or by id; both default to null.
 */
package co.solrodor.android.tabs.activities.friends

class FriendRequestBody(
    val email: String? = null,
    val id: Int? = null
)
