/*
 * Holds display strings for a friend's profile. The counts are strings that default to "--", and
 * only userImageUrl and username accept null.
 */
package co.solrodor.android.model

data class FriendProfileDescription (val friendRequests: String = "",
                                     val userImageUrl: String? = null,
                                     val username: String? = "",
                                     val location: String = "",
                                     val numberOfFriends: String = "--",
                                     val numberOfSessions: String = "--")
