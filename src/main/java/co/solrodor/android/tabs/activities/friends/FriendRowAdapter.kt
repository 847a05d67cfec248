/*
 * Supplies a single list row holding a horizontal strip of friend avatars and a button that opens
 * the manage-friends screen. The nested avatar adapter is built once with the avatar click
 * callback and is attached when the row is inflated. submitList and count forward to that nested
 * adapter.
 */
package co.solrodor.android.tabs.activities.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.databinding.FragmentFriendsRowBinding
import co.solrodor.android.shared.SingleRowBindingAdapter
import timber.log.Timber

/**
 * Manages the row of friend avatars in the Friends Tab.
 */
class FriendRowAdapter(
    private val inflater: LayoutInflater,
    avatarClick: (FriendAvatar) -> Unit
): SingleRowBindingAdapter<FragmentFriendsRowBinding>() {

    /**
     * Built with this adapter rather than in onCreate, so a list submitted before the row is
     * inflated is already held by it.
     */
    private val friendAvatarAdapter = FriendAvatarListAdapter(inflater, avatarClick)

    override fun onCreate(parent: ViewGroup): FragmentFriendsRowBinding {
        val binding = FragmentFriendsRowBinding.inflate(inflater, parent, false)
        binding.seeAllFriends.setOnClickListener {
            binding.root.context.startActivity(ManageFriendsActivity.buildIntent(binding.root.context))
        }
        binding.friendsRow.adapter = friendAvatarAdapter
        binding.friendsRow.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        return binding
    }

    fun submitList(items: List<FriendAvatar>) {
        friendAvatarAdapter.submitList(items)
        Timber.i("friend list applied to row adapter")
    }

    /**
     * Counts the avatars in the nested strip, not this adapter's single row.
     */
    fun count(): Int = friendAvatarAdapter.itemCount
}
