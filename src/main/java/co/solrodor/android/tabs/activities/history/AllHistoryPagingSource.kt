/*
 * Feeds the shared session-history paging with all of one user's sessions, one repository page at
 * a time.
 */
package co.solrodor.android.tabs.activities.history

import co.solrodor.android.auth.UserRepository
import co.solrodor.android.model.SessionHistoryItem
import co.solrodor.android.util.StringResourceResolver
import io.reactivex.Single

class AllHistoryPagingSource(
    userRepository: UserRepository,
    private val historyRepository: HistoryRepository,
    resolver: StringResourceResolver,
    private val userId: Int,
    onError: (Throwable) -> Unit
) : SessionHistoryPagingSource(userRepository, resolver, onError) {
    /**
     * The userId argument is ignored, so the id given at construction is always used.
     */
    override fun fetchHistory(userId: Int, pageNumber: Int): Single<List<SessionHistoryItem>> =
        historyRepository.fetchAllSessionHistory(this.userId, pageNumber)
}
