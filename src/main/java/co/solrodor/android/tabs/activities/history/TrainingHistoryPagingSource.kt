/*
 * Pages through a user's training session history. fetchHistory forwards the page number to
 * historyRepository.fetchTrainingSessionHistory, while page keys and item mapping come from
 * SessionHistoryPagingSource. The onError callback is handed to the base class unchanged.
 */
package co.solrodor.android.tabs.activities.history

import co.solrodor.android.auth.UserRepository
import co.solrodor.android.model.SessionHistoryItem
import co.solrodor.android.util.StringResourceResolver

import io.reactivex.Single

class TrainingHistoryPagingSource(
    userRepository: UserRepository,
    private val historyRepository: HistoryRepository,
    resolver: StringResourceResolver,
    private val userId: Int,
    onError: (Throwable) -> Unit
) : SessionHistoryPagingSource(userRepository, resolver, onError) {

    // uses the user id given at construction rather than the one passed in
    override fun fetchHistory(userId: Int, pageNumber: Int): Single<List<SessionHistoryItem>> =
        historyRepository.fetchTrainingSessionHistory(this.userId, pageNumber)
}
