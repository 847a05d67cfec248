/*
 * Holds a user's profile payload: friend, request and session totals, genre counts, activity
 * history, an optional friend request and a relation string.
 */
package co.solrodor.android.tabs.activities.model

import co.solrodor.android.model.ActivityHistoryItem
import co.solrodor.android.model.Genre

import com.google.gson.annotations.SerializedName

/**
 * latestFriends comes from the JSON key friends and friendRequest from friend_request; both are
 * nullable.
 */
data class ProfileResponse(
    val user: SocialUser,
    val totalFriends: Int,
    @SerializedName("friends") val latestFriends: List<SocialUser>?,
    val pendingRequests: Int,
    val totalSessions: Int,
    val countByGenre: List<Genre>,
    val activities: List<ActivityHistoryItem>,
    @SerializedName("friend_request")
    val friendRequest: FriendRequestDesc?,
    val relation: String
)
