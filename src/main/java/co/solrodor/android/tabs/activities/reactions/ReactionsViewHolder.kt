/*
 * Binds one reaction row: the username, the location, the emoji image loaded with Glide, and
 * either the friend's avatar image or a circle with their initial. Taps on the avatar, name, emoji
 * or initial all share one handler. If the reaction belongs to memberId, the handler shakes the
 * row's images. Otherwise it opens that friend's profile. The listeners are set again on every
 * bind, so a recycled holder always acts on the row it is showing now.
 */
package co.solrodor.android.tabs.activities.reactions

import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.databinding.RowFriendReactionBinding
import co.solrodor.android.load
import co.solrodor.android.tabs.activities.model.Reaction
import co.solrodor.android.tabs.activities.you.FriendProfileActivity
import com.bumptech.glide.Glide
import timber.log.Timber

/**
 * memberId is compared with each row's friendAvatar.userId to tell the viewer's own reaction apart
 * from a friend's.
 */
class ReactionsViewHolder(
    private val memberId: Int,
    private val binding: RowFriendReactionBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call replaces the view's earlier listener, so binding again never stacks handlers.
     */
    private fun setClicks(view: View, rowData: Reaction) {
        view.setOnClickListener {
            if (memberId == rowData.friendAvatar.userId) {
                // Each view loads its own animation instance, so the three shakes run side by
                // side.
                binding.rfAvatar.startAnimation(AnimationUtils.loadAnimation(itemView.context, R.anim.shake))
                binding.rfEmoji.startAnimation(AnimationUtils.loadAnimation(itemView.context, R.anim.shake))
                binding.rfInitial.startAnimation(AnimationUtils.loadAnimation(itemView.context, R.anim.shake))
            } else {
                FriendProfileActivity.startActivity(itemView.context, rowData.friendAvatar)
                Timber.i("visiting friend profile ${rowData.friendAvatar.initial}")
            }
        }
    }

    fun bind(rowData: Reaction) {
        binding.rfUsername.text = rowData.friendAvatar.username
        binding.rfLocation.text = rowData.friendAvatar.location

        Glide.with(binding.rfEmoji)
            .load(rowData.emoji.image.url)
            .into(binding.rfEmoji)

        setClicks(binding.rfAvatar, rowData)
        setClicks(binding.rfUsername, rowData)
        setClicks(binding.rfEmoji, rowData)
        setClicks(binding.rfInitial, rowData)

        // A null or empty avatar URL falls back to the placeholder circle and shows the initial.
        // Any other value loads the image and hides the initial so it does not cover the photo.
        when (val url = rowData.friendAvatar.avatarUrl) {
            null, "" -> {
                binding.rfAvatar.setImageResource(R.drawable.friend_avatar_circle)
                binding.rfInitial.visibility = View.VISIBLE
                binding.rfInitial.text = rowData.friendAvatar.initial
            }
            else -> {
                binding.rfAvatar.load(url)
                binding.rfInitial.visibility = View.GONE
            }
        }
    }
}
