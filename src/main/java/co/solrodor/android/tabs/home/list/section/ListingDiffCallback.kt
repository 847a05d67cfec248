/*
 * Tells ListAdapter which section rows persist between list submissions: only listings are
 * matched, by id, and any other pair counts as different items, so their rows are replaced rather
 * than rebound in place.
 */
package co.solrodor.android.tabs.home.list.section

import androidx.recyclerview.widget.DiffUtil

class ListingDiffCallback : DiffUtil.ItemCallback<HomeSectionItem>() {
    override fun areItemsTheSame(oldItem: HomeSectionItem, newItem: HomeSectionItem) =
        when {
            // Training and announcement rows never match, whatever the old item was.
            newItem is HomeSectionItem.TrainingItem ||
                    newItem is HomeSectionItem.AnnouncementItem -> false
            // Listings with the same id count as the same row, and areContentsTheSame decides
            // rebinding, using id and bookmark state.
            oldItem is HomeSectionItem.ListingItem &&
                newItem is HomeSectionItem.ListingItem -> oldItem.listing.id == newItem.listing.id
            else -> false
        }

    override fun areContentsTheSame(oldItem: HomeSectionItem, newItem: HomeSectionItem) =
        when {
            oldItem is HomeSectionItem.ListingItem && newItem is HomeSectionItem.ListingItem -> {
                // A listing whose bookmark flag flipped is rebound, while other changed fields
                // under the same id leave the row as it was.
                oldItem.listing.id == newItem.listing.id &&
                    oldItem.listing.isBookmarked == newItem.listing.isBookmarked
            }
            oldItem is HomeSectionItem.FriendsActivityItem && newItem is HomeSectionItem.FriendsActivityItem -> {
                oldItem.friendsActivity == newItem.friendsActivity
            }
            oldItem is HomeSectionItem.TrainingItem && newItem is HomeSectionItem.TrainingItem -> {
                oldItem.userUrl == newItem.userUrl
            }
            else -> false
        }
}
