/*
 * Shows a date header above a vertical list of listing cards. AsyncListDiffer diffs submitted
 * lists with ListingDiffCallback. Its callbacks shift every position by one, so list updates never
 * touch the header at adapter position 0. getItemCount adds one row for that header, and
 * onBindViewHolder maps adapter position p to list index p - 1. There it turns each ListingItem
 * into WorkoutCardData for a LiveListViewHolder. Every card holder gets the same bookmarkEvents
 * subject, so toggles flow back to whoever supplied it.
 */
package co.solrodor.android.tabs.live.days.list

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.model.WorkoutCardData
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.home.list.section.HomeSectionItem
import co.solrodor.android.tabs.home.list.section.ListingDiffCallback
import co.solrodor.android.tabs.home.model.HomeSectionModel
import io.reactivex.subjects.PublishSubject

class LiveListAdapter(private val bookmarkEvents: PublishSubject<BookmarkEvent>,
                      private val date: String?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Diffs the listings like a ListAdapter, but notifies each change one position further down,
     * past the header.
     */
    private val differ = AsyncListDiffer(object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + 1, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + 1, count)
        // Both ends shift: a move from list index 0 to 2 is reported as adapter positions 1 to 3.
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + 1, toPosition + 1)
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + 1, count, payload)
    }, AsyncDifferConfig.Builder(ListingDiffCallback()).build())

    /**
     * This list changes only when a diff completes, so counts and binds agree with the
     * notifications sent above.
     */
    val currentList: List<HomeSectionItem>
        get() = differ.currentList

    /**
     * When diffs overlap, the newest submitted list wins. Passing null removes all cards but keeps
     * the header row.
     */
    fun submitList(list: List<HomeSectionItem>?) = differ.submitList(list)

    private var viewTypeDate = 0
    private val viewTypeCard = 1

    /**
     * The header is chosen by position, not by item: card position p shows listing p - 1.
     */
    override fun getItemViewType(position: Int): Int = when(position) {
        0 -> viewTypeDate
        else -> viewTypeCard
    }

    /**
     * An empty or null list still gives a count of 1, the header alone.
     */
    override fun getItemCount(): Int = currentList.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        viewTypeDate -> LiveListDateViewHolder(parent)
        else -> LiveListViewHolder(parent, HomeSectionModel.Orientation.VERTICAL, bookmarkEvents)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)){
            // When date is null, bind is skipped and the header keeps whatever text its layout or
            // last bind left.
            viewTypeDate -> date?.let { (holder as LiveListDateViewHolder).bind(it) }
            viewTypeCard -> {
                // Every submitted item must be a ListingItem; any other HomeSectionItem type
                // throws ClassCastException here.
                val viewCardItem = currentList[position - 1] as HomeSectionItem.ListingItem
                // contentNetwork is read through template.trainer, so each listing's template must
                // carry a trainer.
                val cardData = WorkoutCardData(
                    uuid = viewCardItem.listing.id,
                    template = viewCardItem.listing.template,
                    workoutType = viewCardItem.listing.type,
                    broadcast = viewCardItem.listing.broadcast,
                    isBookMarked = viewCardItem.listing.isBookmarked,
                    rawId = viewCardItem.listing.rawId,
                    featured = viewCardItem.listing.featured,
                    isAvailable = viewCardItem.listing.isAvailable,
                    listing = viewCardItem.listing,
                    contentNetwork = viewCardItem.listing.template.trainer.network
                )
                (holder as LiveListViewHolder).bind(cardData)
            }
        }
    }
}
