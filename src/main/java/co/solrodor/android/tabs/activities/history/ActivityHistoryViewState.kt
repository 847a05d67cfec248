/*
 * Models the three states a history screen shows: loading, a paged list of activity descriptions,
 * or error.
 */
package co.solrodor.android.tabs.activities.history

import androidx.paging.PagingData
import co.solrodor.android.shared.ActivityDescription

sealed class ActivityHistoryViewState {
    object Loading : ActivityHistoryViewState()
    data class Content(val items: PagingData<ActivityDescription>) : ActivityHistoryViewState()
    object Error : ActivityHistoryViewState()
}
