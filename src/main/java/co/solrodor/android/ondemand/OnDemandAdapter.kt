/*
 * Shows on-demand listings as vertical workout cards, converting each Listing into WorkoutCardData
 * at bind time. Every view holder receives the same bookmark subject, so bookmark actions from all
 * rows are published to one stream. setData replaces the data wholesale and appendData extends it,
 * which suits paged loading.
 */
package co.solrodor.android.ondemand

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.model.Listing
import co.solrodor.android.model.WorkoutCardData
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.home.list.section.ListingViewHolder
import co.solrodor.android.tabs.home.model.HomeSectionModel

import io.reactivex.subjects.PublishSubject

class OnDemandAdapter(
    private val bookmarkEvents: PublishSubject<BookmarkEvent>
) : RecyclerView.Adapter<ListingViewHolder>() {

    private var listings: MutableList<Listing> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingViewHolder {
        return ListingViewHolder(
            parent,
            orientation = HomeSectionModel.Orientation.VERTICAL,
            bookmarkEvents = bookmarkEvents
        )
    }

    override fun getItemCount(): Int = listings.size

    /**
     * toMutableList makes a new list, so later appends never modify the list the caller passed in.
     */
    fun setData(listings: List<Listing>) {
        this.listings = listings.toMutableList()
        notifyDataSetChanged()
    }

    fun appendData(newListings: List<Listing>) {
        // Example: with 20 items and 10 appended, positions 20–29 are announced as inserted, so
        // only the new rows are bound instead of the whole list.
        val index = listings.size
        listings.addAll(newListings)
        notifyItemRangeInserted(index, newListings.size)
    }

    /**
     * The content network is read through listing.template.trainer, so each listing needs a
     * template whose trainer carries the network.
     */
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
                contentNetwork = listing.template.trainer.network
            )
        )
    }
}
