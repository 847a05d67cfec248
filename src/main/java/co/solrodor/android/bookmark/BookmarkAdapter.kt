package co.solrodor.android.bookmark

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import co.solrodor.android.model.Listing
import co.solrodor.android.model.WorkoutCardData
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.home.list.section.ListingViewHolder
import co.solrodor.android.tabs.home.model.HomeSectionModel
import io.reactivex.subjects.PublishSubject

/**
 * Bookmark taps from every card go into the shared bookmarkEvents subject. Row changes are diffed
 * with LISTING_DIFFER.
 */
class BookmarkAdapter(private val bookmarkEvents: PublishSubject<BookmarkEvent>):
    ListAdapter<Listing, ListingViewHolder>(LISTING_DIFFER) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingViewHolder {
        return ListingViewHolder(
            parent = parent,
            orientation = HomeSectionModel.Orientation.VERTICAL,
            bookmarkEvents = bookmarkEvents
        )
    }

    override fun onBindViewHolder(holder: ListingViewHolder, position: Int) {
        getItem(position).let {
            // Each Listing is mapped to a card model. bookmarked comes from isBookmarked, and
            // trainer comes from the template's trainer network.
            holder.bind(WorkoutCardData(
                id = it.id,
                template = it.template,
                type = it.type,
                broadcast = it.broadcast,
                bookmarked = it.isBookmarked,
                featured = it.featured,
                rawId = it.rawId,
                listing = it,
                trainer = it.template.trainer.network
            ))
        }
    }
}
