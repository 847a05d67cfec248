package co.solrodor.android.tabs.activities.friends.search

import androidx.recyclerview.widget.DiffUtil

import co.solrodor.android.tabs.activities.model.SocialUser

/**
 * Search results are the same row when they show the same user; a changed friend status rebinds it.
 */
object FriendsSearchDiffer : DiffUtil.ItemCallback<SocialUser>() {
    override fun areItemsTheSame(oldItem: SocialUser, newItem: SocialUser): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SocialUser, newItem: SocialUser): Boolean = oldItem == newItem
}
