/*
 * Models a social profile screen as loading, an error, or content whose fields each default to
 * null, zero or an empty list.
 */
package co.solrodor.android.tabs.activities.you

import co.solrodor.android.model.FriendProfileDescription
import co.solrodor.android.model.Genre
import co.solrodor.android.tabs.activities.friends.FriendAvatar

sealed class SocialProfileViewState {
    object Loading: SocialProfileViewState()

    data class Content(
        val profileSection: FriendProfileDescription? = null,
        val latestFriends: List<FriendAvatar> = emptyList(),
        val sessionCount: Int = 0,
        val genres: List<Genre> = emptyList(),
        val userAvatarUrl: String? = null,
        val username: String? = null
    ): SocialProfileViewState()

    /**
     * The flag separates an authorisation failure from other errors and defaults to false.
     */
    data class Error(val unauthError: Boolean = false): SocialProfileViewState()
}
