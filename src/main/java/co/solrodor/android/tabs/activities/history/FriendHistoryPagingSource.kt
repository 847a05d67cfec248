/*
 * Pages through one friend's activity history. Each zero-based page index is fetched for the
 * friend's user id on the IO scheduler, passed through handleErrors, then mapped to display
 * descriptions. Every description carries this friend's username and avatar URL, unlike the
 * all-friends source.
 */
package co.solrodor.android.tabs.activities.history

import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.emoji.findById
import co.solrodor.android.model.ActivityHistoryItem
import co.solrodor.android.model.BasePagingSource
import co.solrodor.android.model.toActivityDescription
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.tabs.activities.friends.FriendAvatar
import co.solrodor.android.util.StringResourceResolver
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FriendHistoryPagingSource(
    private val friend: FriendAvatar,
    private val historyRepository: HistoryRepository,
    private val fullEmojis: List<EmojiDef>,
    private val resolver: StringResourceResolver,
    onError: (Throwable) -> Unit
) : BasePagingSource<ActivityHistoryItem, ActivityDescription>(onError) {
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, ActivityDescription>> {
        // A null key is the first load, so paging starts at page 0.
        val pageIndex = params.key ?: 0
        // There is no page before 0, so page 0 gets a null previous key and page 5 gets 4.
        val previousKey = if (pageIndex == 0) null else pageIndex - 1

        return historyRepository
            .fetchActivityHistory(friend.userId, pageIndex)
            .handleErrors()
            .subscribeOn(Schedulers.io())
            .map { items ->
        val nextKey = if (items.isEmpty()) null else pageIndex + 1
        // An empty fetch gives a null next key and stops further loads, while a non-empty page 1
        // gives next key 2.
        LoadResult.Page(
            mapActivityHistory(items),
                    previousKey,
                    nextKey
                )
            }
    }

    private fun mapActivityHistory(
        history: List<ActivityHistoryItem>
    ): List<ActivityDescription> = history.map {
        // The friend's name and avatar are supplied here because every item belongs to that one
        // friend.
        it.toActivityDescription(
            friend.username, friend.avatarUrl, resolver, fullEmojis::findById
        )
    }
}
