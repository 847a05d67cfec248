/*
 * Lets the user swipe a preloaded workout card to the left to delete it, drawing a trash icon and
 * a background strip behind the card as it slides. Dragging to reorder is refused. A finished
 * swipe looks up the listing at the swiped position in the adapter and hands the position and the
 * listing to onDeleteSwiped, which is left to do the removal.
 */
package co.solrodor.android.tabs.classes.preloaded

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.model.Listing

class SwipePreloadedWorkoutCallback(
        val adapter: PreloadedWorkoutsAdapter,
        val context: Context,
        private val onDeleteSwiped: (Int, Listing) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Created with color 0, which is fully transparent.
     */
    val background: ColorDrawable = ColorDrawable(0)

    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_trash_bin)
        icon?.run {
            val itemView: View = viewHolder.itemView
            val itemHeight: Int = itemView.height
            // Example: a 200px row with a 48px icon gives a 38px margin from the right edge and an
            // icon top 76px below the row top, so the icon is centred vertically.
            val backgroundMargin = (itemHeight - intrinsicHeight) / 4
            val iconTop = itemView.top + (itemView.height - intrinsicHeight) / 2
            val iconBottom = iconTop + intrinsicHeight
            // Only a leftward offset gives the strip real bounds; it runs from 20px left of the
            // card's moving edge to the row's right edge.
            if (dX < 0) {
                setBounds(itemView.right - backgroundMargin - intrinsicWidth, iconTop, itemView.right - backgroundMargin, iconBottom)
                background.setBounds(itemView.right + dX.toInt() - 20, itemView.top, itemView.right, itemView.bottom)
            } else { // view is unSwiped
                background.setBounds(0, 0, 0, 0)
            }
            background.draw(c)
            draw(c)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The listing is read from the adapter before anything is removed, so the callback gets
        // the item that was actually swiped.
        val position = viewHolder.adapterPosition
        val item = adapter.getItemAt(position)
        onDeleteSwiped.invoke(position, item)
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // Sets the swipe threshold to 75% of the default, so a shorter swipe counts as a delete.
        return 0.75f * super.getSwipeThreshold(viewHolder)
    }
}
