/*
 * Binds a FriendAvatarBinding to BaseFriendViewHolder by exposing the binding's avatar view and
 * username text view as the base class's views.
 */
package co.solrodor.android.tabs.activities.friends

import android.widget.TextView

import co.solrodor.android.databinding.FriendAvatarBinding
import co.solrodor.android.shared.AvatarView

class FriendAvatarViewHolder(
    private val binding: FriendAvatarBinding
) : BaseFriendViewHolder(binding.root) {
    override val avatarView: AvatarView get() = binding.avatarView
    override val username: TextView get() = binding.username
}
