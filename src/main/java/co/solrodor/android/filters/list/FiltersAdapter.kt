/*
 * Feeds a RecyclerView with two kinds of rows, expandable filter headers and a row of toggle
 * buttons, and republishes user changes from both as RxJava streams. Headers act like an
 * accordion: a click on a closed header first animates the open one shut, then grows the clicked
 * one, with height driven by ValueAnimator updates to the row's layout params. expandedPosition
 * records the state a click asks for, while previousExtendedPosition records the header whose open
 * animation last began, which collapseItem reads and clears. Rows come from setData, and clear
 * disposes the selection subscriptions made during binding.
 */
package co.solrodor.android.filters.list

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.filters.models.ui.FilterSwitches
import co.solrodor.android.filters.models.ui.OptionItem
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class FiltersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var recyclerView: RecyclerView
    /**
     * Adapter position the last click asked to open, or NO_POSITION; onBindViewHolder uses it to
     * show the category list again when that header is rebound.
     */
    private var expandedPosition = RecyclerView.NO_POSITION
    /**
     * Header whose expand animation last started; set in expandItem and reset to NO_POSITION as
     * soon as collapseItem picks it up, so any other value means a header is open or opening.
     */
    private var previousExtendedPosition = RecyclerView.NO_POSITION
    /**
     * Holds the per-holder subscriptions made in onBindViewHolder; clear() disposes them.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The two numbers only need to differ; onCreateViewHolder maps any type other than
     * viewHolderSwitchesType to a header holder.
     */
    private val viewHolderHeaderType = 1
    private val viewHolderSwitchesType = 3

    internal var filtersAdapterData = listOf<FiltersAdapterData>()
    /**
     * Header holders whose selection stream is already subscribed; RecyclerView reuses holders
     * across positions, so this guard keeps one forwarding subscription per holder instead of one
     * per bind.
     */
    private var viewHolderList = mutableListOf<FilterHeaderViewHolder>()

    /**
     * Exposed below as a plain Observable so callers can observe but not emit; as a PublishSubject
     * it delivers only events sent after a subscriber joins.
     */
    private val onSelectionChangeSubject: PublishSubject<OptionItem> = PublishSubject.create()
    val onSelectionChange: Observable<OptionItem>
        get() = onSelectionChangeSubject

    private val onSwitchChangeSubject: PublishSubject<FilterSwitches> = PublishSubject.create()
    val onSwitchChange: Observable<FilterSwitches>
        get() = onSwitchChangeSubject

    /**
     * Shared by both the expand and collapse height animations.
     */
    private val later = AccelerateDecelerateInterpolator()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewHolderSwitchesType -> FilterSwitchesViewHolder(parent)
            else -> FilterHeaderViewHolder(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Used as an expression with no else branch, so a new row subtype will not compile until
        // it gets a view type here.
        return when (filtersAdapterData[position]) {
            is FiltersAdapterData.FilterHeader -> viewHolderHeaderType
            is FiltersAdapterData.SwitchesRow -> viewHolderSwitchesType
        }
    }

    override fun getItemCount(): Int {
        return filtersAdapterData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapterData = filtersAdapterData[position]

        if (adapterData is FiltersAdapterData.FilterHeader) {
            // For options A (selected), B and C (selected) this yields ["A", "C"], which
            // joinToString turns into "A, C".
            val selectedOptions: List<String> = adapterData.filter.options.asSequence().filter { it.selected }.map { it.title }.toList()
            val viewHolderHeader = holder as FilterHeaderViewHolder

            // bind the filter and the summary of its selected options to the header
            viewHolderHeader.bind(adapterData.filter, selectedOptions.joinToString())

            // Restores the open category list when the expanded header scrolls back into view and
            // is rebound.
            if (position == expandedPosition) {
                viewHolderHeader.itemView.findViewById<RecyclerView>(R.id.categoryList).visibility = View.VISIBLE
                viewHolderHeader.itemView.findViewById<RecyclerView>(R.id.categoryList).isEnabled = true
            }

            // The lambda captures this bind's position; each rebind replaces the listener.
            viewHolderHeader.itemView.setOnClickListener {
                val isExpanded = position == expandedPosition
                // Toggle: clicking the open header clears the target, clicking any other header
                // makes it the target.
                expandedPosition = if (isExpanded) RecyclerView.NO_POSITION else position

                if (isExpanded) {
                    // No holder is passed, so collapseItem only closes the header named by
                    // previousExtendedPosition and opens nothing.
                    collapseItem(position = position)
                } else {
                    if (previousExtendedPosition != RecyclerView.NO_POSITION) {
                        // Another header is open, so close it first; collapseItem opens this one
                        // when that animation ends. With row 2 open and row 5 clicked, row 2
                        // shrinks over 350 ms, then row 5 grows over 400 ms.
                        collapseItem(viewHolderHeader, position)
                    } else {
                        expandItem(viewHolderHeader, position)
                    }
                }
            }

            if (!viewHolderList.contains(viewHolderHeader)) {
                val subscriber = viewHolderHeader.onSelectionChange
                        .observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe {
                            onSelectionChangeSubject.onNext(it)
                        }

                compositeDisposable.add(subscriber)
                viewHolderList.add(viewHolderHeader)
            }
        } else if (adapterData is FiltersAdapterData.SwitchesRow) {
            val viewHolderSwitches = holder as FilterSwitchesViewHolder
            viewHolderSwitches.bindData(adapterData.switches)

            // All three buttons share one handler: invert the tapped button's state against the
            // row's switches, then emit that same switches object to onSwitchChange.
            holder.itemView.findViewById<Button>(R.id.completedButton).setOnClickListener {
                viewHolderSwitches.invertSelection((it as Button), adapterData.switches)
                onSwitchChangeSubject.onNext(adapterData.switches)
            }

            holder.itemView.findViewById<Button>(R.id.bookmarkButton).setOnClickListener {
                viewHolderSwitches.invertSelection((it as Button), adapterData.switches)
                onSwitchChangeSubject.onNext(adapterData.switches)
            }

            holder.itemView.findViewById<Button>(R.id.demoButton).setOnClickListener {
                viewHolderSwitches.invertSelection((it as Button), adapterData.switches)
                onSwitchChangeSubject.onNext(adapterData.switches)
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setData(adapterData: List<FiltersAdapterData>) {
        filtersAdapterData = adapterData
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so collapseItem can look up the holder at previousExtendedPosition; the lateinit is
        // set here, before any row can be clicked.
        this.recyclerView = recyclerView
    }

    /**
     * Grows a header from originalHeight to expandedHeight over 400 ms. The apply block runs
     * before start, so the arrow turns and previousExtendedPosition is set at once, not when the
     * animation ends.
     */
    internal fun expandItem(viewHolderHeader: FilterHeaderViewHolder, position: Int) {
        val animator = ValueAnimator
                .ofInt(viewHolderHeader.originalHeight,
                        viewHolderHeader.expandedHeight)
                .apply {
                    viewHolderHeader.rotateArrow(180f)
                    previousExtendedPosition = position
                    buildValueAnimator(this, 400, viewHolderHeader.itemView)
                }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // At start the row is disabled for the rest of the animation, the category list is
            // shown to fill the growing space, and the summary line is hidden.
            override fun onAnimationStart(animator: Animator) {
                viewHolderHeader.itemView.isEnabled = false
                viewHolderHeader.itemView.findViewById<RecyclerView>(R.id.categoryList).visibility = View.VISIBLE
                viewHolderHeader.itemView.findViewById<TextView>(R.id.summarySelection).visibility = View.INVISIBLE
            }
        })

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Re-enables the row and its list only if the row is still visible when the
                // animation finishes.
                if (viewHolderHeader.itemView.visibility == View.VISIBLE) {
                    viewHolderHeader.itemView.isEnabled = true
                    viewHolderHeader.itemView.findViewById<RecyclerView>(R.id.categoryList).isEnabled = true
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        animator.start()
    }

    /**
     * Shrinks whichever header previousExtendedPosition names, then opens currentViewHolder if one
     * is given; position is only passed through to expandItem.
     */
    private fun collapseItem(currentViewHolder: FilterHeaderViewHolder? = null, position: Int) {
        val previousViewHolder = recyclerView.findViewHolderForAdapterPosition(previousExtendedPosition)
        val viewHolder = previousViewHolder as? FilterHeaderViewHolder
        // previousExtendedPosition is cleared before the animation runs, so the end listener needs
        // this copy to find the row's data.
        val tempPreviousExtendedPosition = previousExtendedPosition
        previousExtendedPosition = RecyclerView.NO_POSITION

        // If the previous header has no bound view holder, nothing animates and the clicked
        // header, if any, expands at once.
        viewHolder?.apply {
            val animator = ValueAnimator
                    .ofInt(expandedHeight, originalHeight)
                    .apply {
                        buildValueAnimator(this, 350, viewHolder.itemView)
                    }

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                    viewHolder.itemView.isEnabled = false
                }
            })

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // After shrinking, the list is hidden and disabled, the arrow reset, and the
                // summary rebuilt from the current selections, since options may have changed
                // while the header was open.
                override fun onAnimationEnd(animation: Animator) {
                    if (viewHolder.itemView.visibility == View.VISIBLE) {
                        viewHolder.itemView.findViewById<RecyclerView>(R.id.categoryList).visibility = View.GONE
                        viewHolder.itemView.findViewById<RecyclerView>(R.id.categoryList).isEnabled = false
                        viewHolder.itemView.isEnabled = true
                        viewHolder.rotateArrow(0f)

                        val selectedOptions: List<String> = (this@FiltersAdapter.filtersAdapterData[tempPreviousExtendedPosition] as FiltersAdapterData.FilterHeader)
                                .filter
                                .options.asSequence()
                                .filter { it.selected }
                                .map { it.title }
                                .toList()

                        // An empty selection hides the summary instead of showing blank text.
                        if (selectedOptions.isEmpty()) {
                            viewHolder.itemView.findViewById<TextView>(R.id.summarySelection).visibility = View.INVISIBLE
                        } else {
                            viewHolder.itemView.findViewById<TextView>(R.id.summarySelection).visibility = View.VISIBLE
                            viewHolder.itemView.findViewById<TextView>(R.id.summarySelection).text = selectedOptions.joinToString()
                        }

                        // once the previous header is collapsed, expand the newly clicked one, if any
                        currentViewHolder?.apply {
                            expandItem(this@apply, position)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            animator.start()
        } ?: currentViewHolder?.let { expandItem(it, position) }
    }

    /**
     * Disposes the forwarded selection subscriptions; the CompositeDisposable stays usable for
     * later adds.
     */
    fun clear() {
        compositeDisposable.clear()
    }

    /**
     * Configures an animator the caller built: each frame writes the animated Int into the view's
     * layout height and requests a layout, so the row resizes frame by frame; slice is the
     * duration in milliseconds, 400 for expand and 350 for collapse.
     */
    private fun buildValueAnimator(animator: ValueAnimator, slice: Long, viewToAnimate: View) {
        animator.run {
            duration = slice
            interpolator = later
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                viewToAnimate.layoutParams.height = value
                viewToAnimate.requestLayout()
            }
        }
    }
}
