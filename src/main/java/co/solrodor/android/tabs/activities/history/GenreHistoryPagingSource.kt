/*
 * Feeds the shared session-history paging with one user's sessions in a single genre, fetched page
 * by page from the repository.
 */
package co.solrodor.android.tabs.activities.history

import co.solrodor.android.auth.UserRepository
import co.solrodor.android.model.SessionHistoryItem
import co.solrodor.android.util.StringResourceResolver
import io.reactivex.Single

class GenreHistoryPagingSource(
    userRepository: UserRepository,
    private val historyRepository: HistoryRepository,
    resolver: StringResourceResolver,
    private val genreId: Int,
    private val userId: Int,
    onError: (Throwable) -> Unit
) : SessionHistoryPagingSource(userRepository, resolver, onError) {

    /**
     * The userId argument is ignored in favour of the constructor's user id, which is paired with
     * the stored genreId.
     */
    override fun fetchHistory(userId: Int, pageNumber: Int): Single<List<SessionHistoryItem>> =
        historyRepository.fetchGenreSessionHistory(this.userId, genreId, pageNumber)
}
