/*
 * Where a friend request stands; drives which controls a row shows.
 */
package co.solrodor.android.tabs.activities.friends

enum class FriendRequestStatus {
    PendingRequest, AcceptedRequest, DeniedRequest
}
