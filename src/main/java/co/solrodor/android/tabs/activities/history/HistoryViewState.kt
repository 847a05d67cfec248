package co.solrodor.android.tabs.activities.history

import androidx.paging.PagingData

/**
 * The view state of the history list.
 * @param items The PagingData to display.
 */
sealed class HistoryViewState {
	
	/**
	 * Loading and Error carry no data. Only Content holds the paged items.
	 */
	object Loading : HistoryViewState()
	data class Content(val items: PagingData<HistoryListItem>) : HistoryViewState()
	object Error : HistoryViewState()
	
}
