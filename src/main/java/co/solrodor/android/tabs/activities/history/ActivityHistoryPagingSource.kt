/*
 * Loads the user's activity history page by page for Paging, with pages numbered from zero. Each
 * load fetches one page from the repository on the IO scheduler, with errors passed through the
 * base class's handleErrors. It then converts the items into ActivityDescriptions using the user's
 * name and image, the string resolver and an emoji lookup.
 */
package co.solrodor.android.tabs.activities.history

import co.solrodor.android.auth.model.User
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.emoji.findById
import co.solrodor.android.model.ActivityHistoryItem
import co.solrodor.android.model.toActivityDescription
import co.solrodor.android.model.BasePagingSource
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.util.StringResourceResolver

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ActivityHistoryPagingSource(
    private val user: User,
    private val historyRepository: HistoryRepository,
    private val fullEmojis: List<EmojiDef>,
    private val resolver: StringResourceResolver,
    onError: (Throwable) -> Unit
) : BasePagingSource<ActivityHistoryItem, ActivityDescription>(
    onError
) {

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, ActivityDescription>> {
        // A null key means the first load, so it starts at page 0, which gets no previous key;
        // page 3 gets prevKey 2.
        val pageNumber = params.key ?: 0
        val prevKey = if (pageNumber == 0) null else pageNumber - 1

        // subscribeOn puts both the repository call and the mapping below on the IO scheduler.
        return historyRepository.fetchActivityHistory(user.id, pageNumber).handleErrors()
            .subscribeOn(Schedulers.io())
            .map {
                // An empty page marks the end of the history.
                val nextKey = if (it.isEmpty()) null else pageNumber + 1
                // For page 2 with items the result is Page(mapped, 1, 3); an empty page 2 gives
                // Page(empty, 1, null).
                LoadResult.Page(mapActivityHistory(user, it), prevKey, nextKey)
            }
    }

    private fun mapActivityHistory(
        user: User,
        history: List<ActivityHistoryItem>
    ): List<ActivityDescription> {
        // Each item yields exactly one description in the same order, with fullEmojis::findById
        // passed in as the emoji lookup function.
        return history.map { item ->
            item.toActivityDescription(
                user.name,
                user.image?.url,
                resolver,
                fullEmojis::findById
            )
        }
    }
}
