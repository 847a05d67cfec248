/*
 * Shows listings as vertical cards in a RecyclerView and rebuilds each card's data from its
 * Listing on bind. The adapter keeps its own mutable copy of the list: setData replaces it,
 * removeAt shrinks it, and both redraw the whole list. Bookmark taps from every view holder go to
 * the single subject passed in.
 */
package co.solrodor.android.tabs.classes.preloaded

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.model.Listing
import co.solrodor.android.model.WorkoutCardData
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.home.list.section.ListingViewHolder
import co.solrodor.android.tabs.home.model.HomeSectionModel
import io.reactivex.subjects.PublishSubject

class PreloadedWorkoutsAdapter(
        private val bookmarkEvents: PublishSubject<BookmarkEvent>,
) : RecyclerView.Adapter<ListingViewHolder>() {

    private var listings: MutableList<Listing> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingViewHolder {
        return ListingViewHolder(
                parent,
                HomeSectionModel.Orientation.VERTICAL,
                bookmarkEvents = bookmarkEvents
        )
    }

    override fun getItemCount(): Int = listings.size

    /**
     * Throws IndexOutOfBoundsException when position is outside the current list; the swipe
     * callback reads the swiped item through this.
     */
    fun getItemAt(position: Int) = listings[position]

    fun removeAt(position: Int) {
        listings.removeAt(position)
        notifyDataSetChanged()
    }

    fun setData(listings: List<Listing>) {
        // Copies the input so later removeAt calls do not change the caller's list.
        this.listings = listings.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ListingViewHolder, position: Int) {
        val listing = listings[position]
        holder.bind(
                WorkoutCardData(
                        uuid = listing.id,
                        template = listing.template,
                        workoutType = listing.type,
                        broadcast = listing.broadcast,
                        isBookMarked = listing.isBookmarked,
                        rawId = listing.rawId,
                        featured = listing.featured,
                        listing = listing,
                        contentNetwork = listing.template.trainer.network,
                )
        )
    }
}
