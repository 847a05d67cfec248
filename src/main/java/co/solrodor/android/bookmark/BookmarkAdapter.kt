/*
 * Displays workout listings as vertical cards. BookmarkAdapter is a ListAdapter, so each new list
 * is diffed against the current one with LISTING_DIFFER and only the changed rows rebind. Each row
 * becomes a ListingViewHolder bound to a WorkoutCardData built from its Listing. All holders
 * publish to one shared subject of bookmark events, so taps from every row arrive on a single
 * stream.
 */
package co.solrodor.android.bookmark

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import co.solrodor.android.model.Listing
import co.solrodor.android.model.WorkoutCardData
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.home.list.section.ListingViewHolder
import co.solrodor.android.tabs.home.model.HomeSectionModel
import io.reactivex.subjects.PublishSubject

/**
 * Rows are the same workout when their uuids match, and unchanged when every field matches.
 */
internal val LISTING_DIFFER = object : DiffUtil.ItemCallback<Listing>() {
    override fun areItemsTheSame(oldItem: Listing, newItem: Listing): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Listing, newItem: Listing): Boolean = oldItem == newItem
}

class BookmarkAdapter(private val bookmarkEvents: PublishSubject<BookmarkEvent>):
    ListAdapter<Listing, ListingViewHolder>(LISTING_DIFFER) {

    /**
     * viewType is ignored because every row uses the same holder, the same vertical orientation
     * and the same shared event subject.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingViewHolder {
        return ListingViewHolder(
            parent = parent,
            orientation = HomeSectionModel.Orientation.VERTICAL,
            bookmarkEvents = bookmarkEvents
        )
    }

    override fun onBindViewHolder(holder: ListingViewHolder, position: Int) {
        // getItem reads from the list that the differ applied most recently.
        getItem(position).let {
            // Each Listing is mapped to a card model. isBookMarked comes from isBookmarked, and
            // contentNetwork comes from the template's trainer network.
            holder.bind(WorkoutCardData(
                uuid = it.id,
                template = it.template,
                workoutType = it.type,
                broadcast = it.broadcast,
                isBookMarked = it.isBookmarked,
                featured = it.featured,
                rawId = it.rawId,
                listing = it,
                contentNetwork = it.template.trainer.network
            ))
        }
    }
}
