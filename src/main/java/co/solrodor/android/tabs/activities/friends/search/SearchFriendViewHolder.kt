/*
 * Fills one row of the friend search list with a user's name, avatar, location and a friend-status
 * button, and reports taps to a caller-supplied callback. Each tap becomes a UserAction that pairs
 * the row's user with the kind of tap, so the caller decides what to do.
 */
package co.solrodor.android.tabs.activities.friends.search

import android.content.res.Resources

import co.solrodor.android.R
import co.solrodor.android.databinding.SearchFriendRowBinding
import co.solrodor.android.shared.StatusTheme
import co.solrodor.android.tabs.activities.friends.BaseFriendViewHolder
import co.solrodor.android.tabs.activities.model.SocialUser

class SearchFriendViewHolder(
    private val binding: SearchFriendRowBinding,
    private val resources: Resources
) : BaseFriendViewHolder(binding.root) {

    override val avatarView
        get() = binding.avatarView
    override val username
        get() = binding.username
    val location
        get() = binding.location
    val status
        get() = binding.statusButton

    fun bind(user: SocialUser, onClick: ((UserAction) -> Unit)) {
        username.text = user.profile.username
        avatarView.update(user.image?.url, user.profile.username)
        location.text = user.profile.location
        // The button's label and theme follow the friend status. Only NOT_FRIEND gets the dark
        // theme and the add label; friends and pending requests both use the light theme.
        when(user.getFriendStatus()) {
            SocialUser.FriendStatus.FRIEND -> {
                status.setTitle(resources.getString(R.string.friend))
                status.setTheme(StatusTheme.LIGHT)
            }
            SocialUser.FriendStatus.NOT_FRIEND -> {
                status.setTitle(resources.getString(R.string.add))
                status.setTheme(StatusTheme.DARK)
            }
            SocialUser.FriendStatus.FRIEND_REQUESTED -> {
                status.setTitle(resources.getString(R.string.requested))
                status.setTheme(StatusTheme.LIGHT)
            }
        }
        // Taps on the avatar image, the initials text or anywhere else on the row all report a
        // Profile action. Listeners are set again on every bind, replacing those left by the row's
        // previous user.
        listOf(
            avatarView.userImage,
            avatarView.userInitialsTxt,
            itemView
        ).forEach {
            it.setOnClickListener {
                onClick(
                    UserAction(
                        user = user,
                        type = UserActionType.Profile
                    )
                )
            }
        }
        status.setOnClickListener {
            // The status is read when the button is tapped, not when the row is bound. Each of the
            // three statuses maps to its matching action type.
            val type = when(user.getFriendStatus()) {
                SocialUser.FriendStatus.FRIEND -> UserActionType.Friend
                SocialUser.FriendStatus.NOT_FRIEND -> UserActionType.NotFriend
                SocialUser.FriendStatus.FRIEND_REQUESTED -> UserActionType.Requested
            }
            onClick(
                UserAction(
                    user = user,
                    type = type
                )
            )
        }
    }
}
