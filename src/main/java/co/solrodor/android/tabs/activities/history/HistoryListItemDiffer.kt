/*
 * Tells the paging diff which history rows match. Rows count as the same item only when they are
 * fully equal as data classes.
 */
package co.solrodor.android.tabs.activities.history

import androidx.recyclerview.widget.DiffUtil

object HistoryListItemDiffer : DiffUtil.ItemCallback<HistoryListItem>() {
    override fun areItemsTheSame(oldItem: HistoryListItem, newItem: HistoryListItem): Boolean =
        oldItem == newItem

    /**
     * Contents match when both rows are headers with equal text, or both are sessions with equal
     * descriptions.
     */
    override fun areContentsTheSame(oldItem: HistoryListItem, newItem: HistoryListItem): Boolean =
        (oldItem is HistoryListItem.Header &&
                newItem is HistoryListItem.Header &&
                oldItem.dateText == newItem.dateText) ||
                (oldItem is HistoryListItem.Session &&
                        newItem is HistoryListItem.Session &&
                        oldItem.description == newItem.description)
}
