/*
 * Maps the viewer's relation to a profile onto parcelable states, each holding the string resource
 * for its action button. The companion factory derives a state from the profile response's pending
 * friend request.
 */
package co.solrodor.android.tabs.activities.friends

import android.os.Parcelable
import co.solrodor.android.R
import co.solrodor.android.tabs.activities.model.ProfileResponse
import kotlinx.android.parcel.Parcelize

sealed class FriendshipStatus(val buttonTitleRes: Int) : Parcelable {

  @Parcelize
  object NotFriends : FriendshipStatus(R.string.add_friend)

  @Parcelize
  object FriendshipRequested : FriendshipStatus(R.string.friend_requested)

  @Parcelize
  data class FriendshipOffered(val requestId: Int) :
      FriendshipStatus(R.string.friend_accept)

  @Parcelize
  object Friends : FriendshipStatus(R.string.friends)


  companion object {

    fun fromProfileResponse(response: ProfileResponse): FriendshipStatus {
      val friendRequest = response.friendRequest
      return when {
        friendRequest == null -> NotFriends
        // The type match ignores case, so "SENT" counts as sent. A missing request, or any type
        // other than sent or received, yields NotFriends, and this factory never returns Friends.
        friendRequest.type.equals("sent", ignoreCase = true) -> FriendshipRequested
        friendRequest.type.equals("received", ignoreCase = true) -> FriendshipOffered(
            friendRequest.friendRequestId
        )
        else -> NotFriends
      }
    }
  }
}
