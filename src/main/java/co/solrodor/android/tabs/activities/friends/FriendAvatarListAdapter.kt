/*
 * List adapter that inflates a FriendAvatarBinding per holder and binds each FriendAvatar with one
 * shared click callback, diffing lists with FriendAvatarDiffer.
 */
package co.solrodor.android.tabs.activities.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.solrodor.android.databinding.FriendAvatarBinding

class FriendAvatarListAdapter(
    private val inflater: LayoutInflater,
    private val onClick: (friend: FriendAvatar) -> Unit
) : ListAdapter<FriendAvatar, FriendAvatarViewHolder>(FriendAvatarDiffer) {

    /**
     * attachToParent is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendAvatarViewHolder =
        FriendAvatarViewHolder(FriendAvatarBinding.inflate(inflater, parent, false))

    /**
     * Every row gets the same onClick.
     */
    override fun onBindViewHolder(holder: FriendAvatarViewHolder, position: Int) {
        holder.bind(getItem(position), onClick)
    }
}
