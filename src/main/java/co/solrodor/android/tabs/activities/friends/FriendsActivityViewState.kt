/*
 * A friends activity screen is either showing a page stream of activity descriptions or an error
 * that carries no data.
 */
package co.solrodor.android.tabs.activities.friends

import androidx.paging.PagingData
import co.solrodor.android.shared.ActivityDescription

sealed class FriendsActivityViewState {
    data class Content(val items: PagingData<ActivityDescription>): FriendsActivityViewState()
    object Error: FriendsActivityViewState()
}
