/*
 * Describes a friend request by its id, read from the JSON key id, plus a type string.
 */
package co.solrodor.android.tabs.activities.model

import com.google.gson.annotations.SerializedName

data class FriendRequestDesc(
        @SerializedName("id") val friendRequestId: Int,
        val type: String
)
