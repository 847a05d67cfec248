/*
 * Screen states: Loading, Error, or Content, which holds a paged friend list (null until the first
 * page arrives), request rows and a filter flag.
 */
package co.solrodor.android.tabs.activities.friends

import androidx.paging.PagingData

sealed class ManageFriendsViewState {
    object Loading : ManageFriendsViewState()

    data class Content(
        val friends: PagingData<FriendAvatar>? = null,
        val friendRequests: List<FriendRequestViewData> = emptyList(),
        val isFiltered: Boolean = false
    ) : ManageFriendsViewState()

    object Error : ManageFriendsViewState()
}
