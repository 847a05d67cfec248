package co.solrodor.android.tabs.activities.reactions

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe left to delete a reaction row; rows the adapter says may not be deleted cannot be swiped.
 */
class ReactionDeleteCallback(private val adapter: ReactionsListAdapter) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || position >= adapter.currentList.size) return 0
        return if (adapter.canDeleteItem(adapter.currentList[position])) super.getSwipeDirs(recyclerView, viewHolder) else 0
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || position >= adapter.currentList.size) return
        adapter.removeItem(adapter.currentList[position])
    }
}
