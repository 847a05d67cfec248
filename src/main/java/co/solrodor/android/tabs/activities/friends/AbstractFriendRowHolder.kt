/*
 * Holder for a manage-friend row: supplies the base class's name and avatar views from the binding
 * and adds an optional location line.
 */
package co.solrodor.android.tabs.activities.friends

import android.view.View
import android.widget.TextView
import co.solrodor.android.databinding.ManageFriendRowBinding
import co.solrodor.android.shared.AvatarView

abstract class AbstractFriendRowHolder(private val binding: ManageFriendRowBinding) :
    BaseFriendViewHolder(binding.root) {

    override val username: TextView
        get() = binding.username

    override val avatarView: AvatarView
        get() = binding.avatarView

    override fun bind(friend: FriendAvatar?, onClick: (friend: FriendAvatar) -> Unit) {
        // The base class sets the name, the avatar and the click listeners.
        super.bind(friend) { onClick(it) }
        // Hidden with GONE when the friend or location is null, so a recycled row never keeps an
        // earlier friend's location and takes no space.
        if (friend?.location != null) {
            binding.location.visibility = View.VISIBLE
            binding.location.text = friend.location
        } else {
            binding.location.visibility = View.GONE
        }
    }
}
