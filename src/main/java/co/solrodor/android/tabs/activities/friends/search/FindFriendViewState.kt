/*
 * Friend search screen states: Normal, Content carrying matched users plus a loading flag, or
 * Error when a search fails.
 */
package co.solrodor.android.tabs.activities.friends.search

import co.solrodor.android.tabs.activities.model.SocialUser

sealed class FindFriendViewState {
    object Normal : FindFriendViewState()
    data class Content(
            val users: List<SocialUser> = emptyList(),
            val isLoading: Boolean = false
    ) : FindFriendViewState()

    object Error : FindFriendViewState()
}
