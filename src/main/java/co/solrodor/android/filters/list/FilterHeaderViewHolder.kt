/*
 * Renders one collapsible filter category card for a RecyclerView: the title, a summary of current
 * selections, and a nested list of the filter's options driven by FiltersChildAdapter. bind() must
 * run for each item; it first records sizes for height calculation, then sets up the child list
 * and re-routes the child adapter's selection events into this holder's own stream. The collapsed
 * card height is measured once, and the expanded height adds one row height per option row, so
 * callers can read originalHeight and expandedHeight to size the card.
 */
package co.solrodor.android.filters.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.filters.models.ui.FilterItem
import co.solrodor.android.filters.models.ui.OptionItem
import co.solrodor.android.util.timberSubscribe

import com.solrodor.launcher.util.GridSpacingItemDecoration

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

class FilterHeaderViewHolder(val parent: ViewGroup) : RecyclerView.ViewHolder(inflateView(parent)) {

    // The original height
    var originalHeight = -1
    var expandedHeight = -1
    /**
     * Kept from the latest bind so a layout listener that fires later computes the expanded height
     * for the filter bound at that moment.
     */
    private var heightListNumber = 0
    private var heightItemTitle = ""

    /**
     * Starts out already disposed, so the dispose call in the first bind does nothing.
     */
    private var selectionDisposable: Disposable = Disposables.disposed()
    private val onSelectionChangeSubject = PublishSubject.create<OptionItem>()
    /**
     * Exposed as a plain Observable, so subscribers can listen but cannot push items into the
     * subject.
     */
    val onSelectionChange: Observable<OptionItem> = onSelectionChangeSubject
    private lateinit var adapter: FiltersChildAdapter

    /**
     * A title matching "length" in any letter case gets a two-column grid, and every other title
     * gets one column.
     */
    private fun getColumnCount(filter: FilterItem): Int {
        return if (filter.title.equals("length", ignoreCase = true)) {
            2
        } else {
            1
        }
    }

    fun bind(filter: FilterItem, selections: String) {
        calculateViewHeight(filter.options.size, filter.title)
        itemView.findViewById<TextView>(R.id.categoryTitle).text = filter.title

        // The summary only shows while the option list is GONE, that is, while the card is
        // collapsed; INVISIBLE keeps the summary's space in the layout.
        if (selections.isNotEmpty() && this.itemView.findViewById<RecyclerView>(R.id.categoryList).visibility == View.GONE) {
            itemView.findViewById<TextView>(R.id.summarySelection).text = selections
            itemView.findViewById<TextView>(R.id.summarySelection).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.summarySelection).visibility = View.INVISIBLE
        }

        // A new child adapter is made on every bind, so the selection subscription below has to be
        // rebuilt each time as well.
        adapter = FiltersChildAdapter(parent.context)

        itemView.findViewById<RecyclerView>(R.id.categoryList).adapter = adapter
        if(getColumnCount(filter) > 1){
            itemView.findViewById<RecyclerView>(R.id.categoryList).layoutManager = GridLayoutManager(this.parent.context, getColumnCount(filter))
            // Reused holders keep their decorations, so the spacing decoration is added only when
            // none is present; otherwise the spacing would build up with each rebind.
            if (itemView.findViewById<RecyclerView>(R.id.categoryList)!!.itemDecorationCount == 0) {
                itemView.findViewById<RecyclerView>(R.id.categoryList).addItemDecoration(
                    GridSpacingItemDecoration(
                        getColumnCount(filter),
                        itemView.context.resources.getDimension(R.dimen.space_0_5x)
                            .toInt(),
                        true
                    )
                )
            }

        } else {
            itemView.findViewById<RecyclerView>(R.id.categoryList).layoutManager = LinearLayoutManager(this.parent.context, RecyclerView.VERTICAL, false)
        }

        adapter.setData(filter.options)

        // Ends the subscription to the previous adapter so that its events stop reaching
        // onSelectionChange after this holder is rebound.
        selectionDisposable.dispose()
        selectionDisposable = adapter.onSelectionChange
             .observeOn(AndroidSchedulers.mainThread())
             .timberSubscribe { onSelectionChangeSubject.onNext(it) }

    }


    fun rotateArrow(rotation: Float) {
        // The value is in degrees around the view's pivot.
        itemView.findViewById<ImageView>(R.id.downArrow).rotation =  rotation
    }

    /**
     * The collapsed height is measured only on the first bind, while originalHeight is still
     * negative. Later binds recompute the expanded height for their own filter from it.
     */
    private fun calculateViewHeight(listNumber: Int, itemTitle: String) {
        heightListNumber = listNumber
        heightItemTitle = itemTitle
        if (originalHeight < 0) {
            // Setting 0 before measuring means later binds that run before the listener fires skip
            // both branches, leaving expandedHeight unset until layout completes.
            originalHeight = 0

            val cardListContainer = itemView.findViewById<CardView>(R.id.cardListContainer)

            // The height can be read only when the card has been laid out and no new layout is
            // pending; otherwise it waits for the next layout pass.
            if (ViewCompat.isLaidOut(cardListContainer) && !cardListContainer.isLayoutRequested) {
                originalHeight = cardListContainer.height
                var paddingValue = itemView.context.resources.getDimension( R.dimen.margin_8dp )
                var itemHeight = itemView.context.resources.getDimension( R.dimen.filter_child_row_height )
                val expandedPadding = itemView.context.resources.getDimension( R.dimen.margin_8dp )
                var numberOfRows = listNumber
                if(itemTitle.equals("length", ignoreCase = true)){
                    // Two options share a row, so for example 5 options give ceil(5 / 2.0) = 3
                    // rows.
                    numberOfRows = Math.ceil(numberOfRows/2.toDouble()).toInt()
                    // The grid decoration's spacing is added to each row's padding, with the
                    // dimension truncated to whole pixels.
                    paddingValue += itemView.context.resources.getDimension( R.dimen.space_0_5x ).toInt()
                }
                if(itemTitle.equals("instructor", ignoreCase = true)){
                    itemHeight = itemView.context.resources.getDimension( R.dimen.filter_child_trainer_row_height )
                }
                // For example, with 3 rows this is originalHeight + margin + 3 × (row height +
                // padding), converted to Int at the end.
                expandedHeight = (originalHeight + expandedPadding + ((itemHeight + paddingValue) * (numberOfRows))).toInt()
            } else {
                cardListContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removed right away so the measurement runs only once, on the first
                        // layout after attachment.
                        v.removeOnLayoutChangeListener(this)
                        originalHeight = v.height
                        expandedHeight = computeExpandedHeight(heightListNumber, heightItemTitle)
                    }
                })
            }
        } else if (originalHeight > 0) {
            // Applies the same formula as the first measurement, using the stored collapsed
            // height, to this bind's option count and title.
            expandedHeight = computeExpandedHeight(listNumber, itemTitle)
        }
    }

    private fun computeExpandedHeight(listNumber: Int, itemTitle: String): Int {
        var numberOfRows = listNumber
        var paddingValue = itemView.context.resources.getDimension( R.dimen.margin_8dp )
        var itemHeight = itemView.context.resources.getDimension( R.dimen.filter_child_row_height )
        val expandedPadding = itemView.context.resources.getDimension( R.dimen.margin_8dp )
        if(itemTitle.equals("length", ignoreCase = true)){
            numberOfRows = Math.ceil(numberOfRows/2.toDouble()).toInt()
            paddingValue += itemView.context.resources.getDimension( R.dimen.space_0_5x ).toInt()
        }
        if(itemTitle.equals("instructor", ignoreCase = true)){
            itemHeight = itemView.context.resources.getDimension( R.dimen.filter_child_trainer_row_height )
        }
        // Float sum truncated to Int, so partial pixels are dropped.
        return (originalHeight + expandedPadding + ((itemHeight + paddingValue) * (numberOfRows))).toInt()
    }

    companion object {
        private fun inflateView(parent: ViewGroup): View {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            return LayoutInflater.from(parent.context).inflate(
                R.layout.layout_filter_header,
                parent,
                false
            )
        }
    }

}
