/*
 * Base for RecyclerView holders showing a friend: subclasses supply the name and avatar views, and
 * bind fills them and wires avatar clicks.
 */
package co.solrodor.android.tabs.activities.friends

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.shared.AvatarView

abstract class BaseFriendViewHolder(root: View) : RecyclerView.ViewHolder(root) {

    abstract val username: TextView

    abstract val avatarView: AvatarView

    open fun bind(friend: FriendAvatar?, onClick: (friend: FriendAvatar) -> Unit) {
        // A null friend gives an empty name; a friend whose username is null shows the
        // mirror_member string resource instead.
        username.text = when (friend) {
            null -> ""
            else ->
                if (friend.username == null) itemView.context.resources.getString(R.string.mirror_member) else friend.username
        }
        // When friend is null, the avatar receives two nulls.
        avatarView.update(friend?.avatarUrl, friend?.username)
        if (friend != null) {
            // Both the image and the initials view get the listener, so whichever is shown reports
            // the friend.
            listOf(avatarView.userImage, avatarView.userInitialsTxt).forEach {
                it.setOnClickListener { onClick(friend) }
            }
        } else {
            // Listeners are cleared so a recycled holder never reports the previous friend.
            listOf(avatarView.userImage, avatarView.userInitialsTxt).forEach { it.setOnClickListener(null) }
        }
    }
}
