package co.solrodor.android.home.classes.collections

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the listing rows of a collection apart; the header row (position 0) gets none.
 */
class CollectionDetailDecorator(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = (SPACING_DP * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position < 1) return
        // The last row keeps the list's own bottom padding.
        if (position < (parent.adapter?.itemCount ?: 0) - 1) outRect.bottom = spacing
    }

    private companion object {
        const val SPACING_DP = 16
    }
}
