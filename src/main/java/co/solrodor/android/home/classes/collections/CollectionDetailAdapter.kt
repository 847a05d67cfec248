/*
 * Shows a collection's workouts as a paged vertical list. Each card's bookmark state comes from
 * the isBookmarked lookup rather than from the loaded data, and a tap reports the card's adapter
 * position to onClick.
 */
package co.solrodor.android.home.classes.collections

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.model.WorkoutCardData
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.home.list.section.ListingViewHolder
import co.solrodor.android.tabs.home.model.HomeSectionModel

import io.reactivex.subjects.PublishSubject

class CollectionDetailAdapter(
    private val bookmarkEvents: PublishSubject<BookmarkEvent>,
    private val isBookmarked: (Int) -> Boolean,
    private val onClick: (Int) -> Unit
) : PagingDataAdapter<WorkoutCardData, ListingViewHolder>(WorkoutCardDiffer) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingViewHolder {
        return ListingViewHolder(
            parent = parent,
            orientation = HomeSectionModel.Orientation.VERTICAL,
            bookmarkEvents = bookmarkEvents
        )
    }

    override fun onBindViewHolder(holder: ListingViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row is left
        // unbound.
        val item = getItem(position)
        // The position is read when the tap happens, not at bind time. A row that has moved
        // reports its new index, and a row being removed (NO_POSITION) reports nothing.
        item?.let { workoutCardData ->
            holder.bind(
                workoutCardData = workoutCardData.copy(
                    isBookMarked = isBookmarked(workoutCardData.rawId)
                ),
                onClick = {
                    holder.bindingAdapterPosition
                        .takeIf { it != RecyclerView.NO_POSITION }
                        ?.let(onClick)
                }
            )
        }
    }
}
