/*
 * Friends row states: loading, avatar list, empty by default, or failure.
 */
package co.solrodor.android.tabs.activities.friends

sealed class FriendsViewState {
    object Loading : FriendsViewState()
    data class Content(val friends: List<FriendAvatar> = listOf()) : FriendsViewState()
    object Error : FriendsViewState()
}
