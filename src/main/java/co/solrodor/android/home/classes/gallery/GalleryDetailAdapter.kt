/*
 * Draws a gallery detail screen as a mixed list of header, title, description, equipment and
 * workout rows. setData supplies GalleryDetailAdapterData items, and getItemViewType maps each
 * subtype to a companion constant. onCreateViewHolder picks the holder class from that constant.
 * onBindViewHolder uses the same mapping to cast the item and the holder back before binding.
 * Workout rows become WorkoutCardData, with bookmark state from the optional lookup and taps sent
 * to onClick by position.
 */
package co.solrodor.android.home.classes.gallery

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.home.classes.gallery.viewholder.GalleryEquipmentViewHolder
import co.solrodor.android.home.classes.gallery.viewholder.GalleryHeaderViewHolder
import co.solrodor.android.home.classes.gallery.viewholder.GalleryInfoViewHolder
import co.solrodor.android.home.classes.gallery.viewholder.GalleryTitleViewHolder
import co.solrodor.android.model.WorkoutCardData
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.home.list.section.ListingViewHolder
import co.solrodor.android.tabs.home.model.HomeSectionModel

import io.reactivex.subjects.PublishSubject

/**
 * Every parameter has a default. Without bookmarkEvents the listing holders get null. Without
 * isBookmarked each listing's own flag is used. The default onClick ignores taps.
 */
class GalleryDetailAdapter(
        private val bookmarkEvents: PublishSubject<BookmarkEvent>? = null,
        private val isBookmarked: ((Int) -> Boolean)? = null,
        private val onClick: (Int) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Row type codes; getItemViewType, onCreateViewHolder and onBindViewHolder must all use the
    // same values.
    companion object {
        const val viewTypeHeader = 0
        const val viewTypeTitle = 1
        const val viewTypeDescription = 2
        const val viewTypeEquipment = 3
        const val viewTypeWorkout = 4
    }

    private var adapterData: List<GalleryDetailAdapterData> = mutableListOf()

    override fun getItemViewType(position: Int): Int {
        // The when covers every sealed subtype, so a new subtype will not compile here until it is
        // given a code.
        return when (adapterData[position]) {
            is GalleryDetailAdapterData.GalleryDetailHeader -> viewTypeHeader
            is GalleryDetailAdapterData.GalleryTitle -> viewTypeTitle
            is GalleryDetailAdapterData.GalleryDescription -> viewTypeDescription
            is GalleryDetailAdapterData.GalleryEquipmentList -> viewTypeEquipment
            is GalleryDetailAdapterData.GalleryListing -> viewTypeWorkout
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The else branch catches only codes outside the companion constants, and getItemViewType
        // never returns such a code.
        return when (viewType) {
            viewTypeHeader -> GalleryHeaderViewHolder(parent)
            viewTypeTitle -> GalleryTitleViewHolder(parent)
            viewTypeDescription -> GalleryInfoViewHolder(parent)
            viewTypeEquipment -> GalleryEquipmentViewHolder(parent)
            viewTypeWorkout -> ListingViewHolder(
                    parent,
                    HomeSectionModel.Orientation.VERTICAL,
                    bookmarkEvents = bookmarkEvents
            )
            else -> GalleryInfoViewHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        return adapterData.size
    }

    // Replaces the whole list and redraws every row, so no per-item change animations run.
    fun setData(galleries: List<GalleryDetailAdapterData>) {
        adapterData = galleries
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts both the item and the holder. The casts hold because the holder was
        // created for the same view type. A mismatch between these mappings would throw
        // ClassCastException.
        when (getItemViewType(position)) {
            viewTypeHeader -> {
                val data = (adapterData[position] as GalleryDetailAdapterData.GalleryDetailHeader).galleryUI
                (holder as GalleryHeaderViewHolder).bind(data)
            }
            viewTypeTitle -> {
                val data = (adapterData[position] as GalleryDetailAdapterData.GalleryTitle).title
                (holder as GalleryTitleViewHolder).bind(data)
            }
            viewTypeDescription -> {
                val data = (adapterData[position] as GalleryDetailAdapterData.GalleryDescription).description
                (holder as GalleryInfoViewHolder).bind(data)
            }
            viewTypeEquipment -> {
                val data = (adapterData[position] as GalleryDetailAdapterData.GalleryEquipmentList).equipments
                (holder as GalleryEquipmentViewHolder).bind(data)
            }
            viewTypeWorkout -> {
                val data = (adapterData[position] as GalleryDetailAdapterData.GalleryListing).listing
                // Falls back to the listing's own flag when no lookup is given
                val isBookmark = isBookmarked?.invoke(data.rawId) ?: data.isBookmarked
                // Copies the listing's fields into the card model and passes the listing itself
                // along. The content network is read from the trainer on the listing's template.
                val workoutCardData = WorkoutCardData(
                        data.id,
                        data.template,
                        data.type,
                        data.broadcast,
                        isBookmark,
                        data.rawId,
                        data.featured,
                        listing = data,
                        contentNetwork = data.template.trainer.network
                )

                (holder as ListingViewHolder).bind(workoutCardData) {
                    // Reports the position this row was bound at, captured in the lambda, rather
                    // than looking it up again at tap time.
                    onClick.invoke(position)
                }
            }
        }
    }
}
