/*
 * Turns pages of session history into list items for an RxJava-based paging source. loadSingle
 * reads the current user once from userRepository and asks the subclass's fetchHistory for that
 * page. Failures go through the base class's handleErrors, and each result becomes a Session item.
 * Page keys are zero-based integers, and subclasses supply only fetchHistory.
 */
package co.solrodor.android.tabs.activities.history

import co.solrodor.android.auth.UserRepository
import co.solrodor.android.model.BasePagingSource
import co.solrodor.android.model.SessionHistoryItem
import co.solrodor.android.model.SessionId
import co.solrodor.android.model.WorkoutDescription
import co.solrodor.android.tabs.activities.history.HistoryListItem.Session
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.toDate
import co.solrodor.android.util.toLocalDate

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

abstract class SessionHistoryPagingSource(
    private val userRepository: UserRepository,
    private val resolver: StringResourceResolver,
    onError: (Throwable) -> Unit
) : BasePagingSource<SessionHistoryItem, HistoryListItem>(onError) {
    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, HistoryListItem>> {
        // A null key means the first load, so paging starts at page 0. Key 3 gives a previous key
        // of 2, while key 0 gives null so nothing is loaded before it.
        val pageNumber = params.key ?: 0
        val prevNumber = if (pageNumber != 0) pageNumber - 1 else null
        val dataSource =
            userRepository
                .onUserChanged
                .firstOrError()
                .flatMap { fetchHistory(it.id, pageNumber) }
        return dataSource
            .handleErrors()
            .subscribeOn(Schedulers.io())
            .map { results ->
                val nextNumber = if (results.isEmpty()) null else pageNumber + 1
                LoadResult.Page(mapHistoryResults(results, resolver), prevNumber, nextNumber)
            }
    }

    private fun mapHistoryResults(
        items: List<SessionHistoryItem>,
        resolver: StringResourceResolver
    ): List<HistoryListItem> {
        // A Workout gets a WorkoutId built from uuid and id, dated by lastPerformedAt. A Training
        // passes only its own id in the fourth slot and is dated by endsAt; a null timestamp gives
        // a null date.
        return items.map { item ->
            when (item) {
                is SessionHistoryItem.Workout -> {
                    val description = WorkoutDescription.ofWorkout(
                        item.template,
                        item.lastPerformedAt,
                        item.isComplete,
                        resolver,
                        item.variantLabel
                    )
                    val date = item.lastPerformedAt?.toDate()?.toLocalDate()
                    val id = SessionId.WorkoutId(item.uuid, item.id)
                    Session(description, date, id, null)
                }
                else -> {
                    // The cast treats every item that is not a Workout as a Training.
                    item as SessionHistoryItem.Training
                    val description = WorkoutDescription.ofTraining(
                        item.trainer?.firstName,
                        item.trainer?.image?.url,
                        item.durationMinutes,
                        item.startsAt,
                        item.isComplete,
                        resolver
                    )
                    val date = item.endsAt?.toDate()?.toLocalDate()
                    Session(description, date, null, item.id)
                }
            }
        }
    }

    /**
     * Returns one page of items for the given user and page number; an empty list is taken as the
     * last page.
     */
    abstract fun fetchHistory(userId: Int, pageNumber: Int): Single<List<SessionHistoryItem>>
}
