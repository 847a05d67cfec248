/*
 * Holds the display state of one time-slot row, plus a DiffUtil callback that treats two rows as
 * the same item only when they are the same object, then compares every field for content changes.
 */
package co.solrodor.android.training.booking.screens.calendar

import androidx.recyclerview.widget.DiffUtil
import java.util.Date

data class SlotRowState(
    val time: Date,
    val name: String?,
    val avatarUrl: String?,
    val description: String?,
    val calendarId: Int,
    val isSelected: Boolean = false,
    val isExpanded: Boolean = false
) {

    /**
     * RecyclerView DiffUtilCallBack to detect changes between new and old lists of states
     */
    object DIFFER : DiffUtil.ItemCallback<SlotRowState>() {
        override fun areItemsTheSame(oldItem: SlotRowState, newItem: SlotRowState): Boolean {
            // Identity, not equality: an equal but rebuilt state counts as a different item, so
            // DiffUtil removes and reinserts it.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: SlotRowState,
            newItem: SlotRowState
        ): Boolean {
            return oldItem == newItem
        }
    }
}
