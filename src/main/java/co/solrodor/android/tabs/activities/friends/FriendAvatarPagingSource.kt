/*
 * Loads friends matching a query page by page from the repository and maps each SocialUser to a
 * FriendAvatar; page keys are zero-based page numbers.
 */
package co.solrodor.android.tabs.activities.friends

import co.solrodor.android.auth.UserRepository
import co.solrodor.android.model.BasePagingSource
import co.solrodor.android.tabs.activities.model.SocialUser

import io.reactivex.Single

internal class FriendAvatarPagingSource(
    private val userRepository: UserRepository,
    private val query: String,
    onError: (Throwable) -> Unit
) : BasePagingSource<SocialUser, FriendAvatar>(onError) {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, FriendAvatar>> {
        val nextPageNumber = params.key ?: 0
        // Page 0 has no previous key; page 3 gets previous key 2.
        val prevPageNumber = when (nextPageNumber) {
            0 -> null
            else -> nextPageNumber - 1
        }

        return userRepository.friends(nextPageNumber, query)
            .handleErrors()
            .map {
                // An empty result ends paging; a non-empty page 3 gives next key 4.
                val nextKey = when (it.isEmpty()) {
                    true -> null
                    else -> nextPageNumber + 1
                }
                LoadResult.Page(mapFriends(it), prevPageNumber, nextKey)
            }
    }

    private fun mapFriends(friends: List<SocialUser>) = friends.map {
        it.toFriendAvatar()
    }
}

/**
 * The avatar's image URL is null when the user has no image.
 */
fun SocialUser.toFriendAvatar() = FriendAvatar(
    id,
    profile.username,
    image?.url,
    profile.location
)
