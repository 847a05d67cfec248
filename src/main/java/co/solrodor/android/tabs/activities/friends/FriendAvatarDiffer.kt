package co.solrodor.android.tabs.activities.friends

import androidx.recyclerview.widget.DiffUtil

/**
 * Avatars are the same row when they show the same user; contents compare every field.
 */
object FriendAvatarDiffer : DiffUtil.ItemCallback<FriendAvatar>() {
    override fun areItemsTheSame(oldItem: FriendAvatar, newItem: FriendAvatar): Boolean = oldItem.userId == newItem.userId

    override fun areContentsTheSame(oldItem: FriendAvatar, newItem: FriendAvatar): Boolean = oldItem == newItem
}
