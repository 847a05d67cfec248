/*
 * Extensions that pick which adapter position counts as the main visible item of a RecyclerView,
 * and that apply a ViewUtil.ViewStatus to a view's enabled and visibility flags.
 */
package co.solrodor.android.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.util.ViewUtil.Companion.FULL_VISIBILITY_PERCENTAGE

/**
 * Needs a LinearLayoutManager, or the cast throws. Each visible item's on-screen area is taken as
 * a percentage of the list's visible area. The first item at or above 100 - delta (98 by default)
 * is returned at once; otherwise the largest share wins. For example, in a 1000x2000 list, items
 * of 1000x1200 (60%) and 1000x800 (40%) give the first one. Returns null when no item has any
 * visible area.
 */
fun RecyclerView.getFirstFullOrMostVisibleViewPosition(delta: Int = 2): Int? {
    val layoutManager = this.layoutManager as LinearLayoutManager

    val startPos: Int = layoutManager.findFirstVisibleItemPosition()
    val endPos: Int = layoutManager.findLastVisibleItemPosition()

    val insetTolerance = FULL_VISIBILITY_PERCENTAGE - delta
    // Float.MIN_VALUE is the smallest positive float, so an item with zero visible area is never
    // chosen.
    var maxVisiblePercentage = Float.MIN_VALUE
    var maxVisibleViewPos: Int? = null

    val globalRv = Rect().apply {
        getGlobalVisibleRect(this)
    }
    val recyclerViewArea = globalRv.width() * globalRv.height()

    for (x in startPos..endPos) {
        val globalItem = Rect()
        // A position with no attached view leaves the rect empty, which gives an area of zero.
        layoutManager.findViewByPosition(x)?.getGlobalVisibleRect(globalItem)
        val itemViewArea = globalItem.width() * globalItem.height()
        val containedWidthPercentage = itemViewArea.toFloat() / recyclerViewArea
        val itemViewPercentage = if (containedWidthPercentage * FULL_VISIBILITY_PERCENTAGE >= insetTolerance) {
            FULL_VISIBILITY_PERCENTAGE
        } else {
            containedWidthPercentage * FULL_VISIBILITY_PERCENTAGE
        }
        if (maxVisiblePercentage < itemViewPercentage) {
            if (itemViewPercentage >= insetTolerance) {
                return x
            }
            maxVisiblePercentage = itemViewPercentage
            maxVisibleViewPos = x
        }
    }

    return maxVisibleViewPos
}

/**
 * Invisible and Gone change only the visibility and keep the current enabled state.
 */
fun View.updateState(state: ViewUtil.ViewStatus) {
    when (state) {
        ViewUtil.ViewStatus.Normal -> {
            isEnabled = true
            visibility = View.VISIBLE
        }
        ViewUtil.ViewStatus.Disabled -> {
            visibility = View.VISIBLE
            isEnabled = false
        }
        ViewUtil.ViewStatus.Invisible -> {
            visibility = View.INVISIBLE
        }
        ViewUtil.ViewStatus.Gone -> {
            visibility = View.GONE
        }
    }
}
