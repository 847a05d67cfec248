/*
 * Shows pending friend requests in a RecyclerView, wrapped between two header rows, and
 * republishes row taps as FriendRequestAction events. Position 0 is the pending-requests header,
 * positions 1 to size are request rows, and position size + 1 is the friends header. Each row
 * holder gets the same actionSubject, so clicks in any row come out through actions.
 */
package co.solrodor.android.tabs.activities.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.databinding.ManageFriendRowBinding
import co.solrodor.android.databinding.ManageFriendsListHeaderBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Manages a Recycler View list of friend requests from other users to form a friend relationship
 */
class FriendRequestsAdapter(private val inflater: LayoutInflater): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list calls notifyDataSetChanged, so every visible row rebinds rather than
     * being diffed.
     */
    var requests: List<FriendRequestViewData> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val actionSubject = PublishSubject.create<FriendRequestAction>()
    /**
     * The subject is exposed only as an Observable, so callers can subscribe but cannot emit
     * through this property.
     */
    public val actions: Observable<FriendRequestAction> = actionSubject

    override fun getItemCount(): Int {
        // If we have no requests, don't show anything
        if(requests.isEmpty())
            return 0

        // Example: with 3 requests the count is 5, which is two headers plus three rows. An empty
        // list shows no headers either.
        return requests.size + 2 // for the two headers
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 requests, positions 0 and 4 are headers and 1 to 3 are rows.
        if(position == 0 || position == requests.size + 1)
            return R.layout.manage_friends_list_header
        return R.layout.manage_friend_row
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout resource ids double as view types, so no separate type constants are needed.
        return if(viewType == R.layout.manage_friend_row) {
            FriendRequestRowHolder(
                ManageFriendRowBinding.inflate(inflater, parent, false),
                actionSubject
            )
        } else {
            HeaderViewHolder(
                ManageFriendsListHeaderBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Row positions are shifted by one for the first header, so position 1 binds requests[0].
        if(position == 0) {
            (holder as HeaderViewHolder).bind(R.string.pending_friend_requests)
        } else if(position == requests.size + 1){
            (holder as HeaderViewHolder).bind(R.string.friends)
        } else {
            (holder as FriendRequestRowHolder).bind(requests[position - 1])
        }
    }

    /**
     * Manages header view for friends and friend requests lists
     */
    class HeaderViewHolder(
        private val binding: ManageFriendsListHeaderBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(@StringRes header: Int) {
            binding.header.setText(header)
        }
    }
}
