/*
 * Wraps HistoryService calls in Single streams of history items, turning a zero-based page number
 * into an offset of page times PAGE_SIZE with a limit of PAGE_SIZE. Each session call flattens
 * every response entry's workout and training into one list and drops nulls, while the friends
 * preview asks for a fixed first slice instead of a page.
 */
package co.solrodor.android.tabs.activities.history

import co.solrodor.android.model.ActivityHistoryItem
import co.solrodor.android.model.SessionHistoryItem
import co.solrodor.android.network.API.HistoryService
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HistoryRepository @Inject constructor(
    private val service: HistoryService
) {
	
	// region Services
	
	fun fetchAllSessionHistory(userId: Int, page: Int): Single<List<SessionHistoryItem>> =
		service.fetchAllSessionHistory(userId, page * PAGE_SIZE, PAGE_SIZE)
			.map { it.data?.map { item -> listOfNotNull(item.workout, item.training) }?.flatten().orEmpty() }
	
	/**
	 * Flattens the same way as the all-sessions call: an entry with both workout and training adds
	 * two items, one with neither adds none, and null data gives an empty list.
	 */
	fun fetchGenreSessionHistory(userId: Int, genreId: Int, page: Int): Single<List<SessionHistoryItem>> =
		service.fetchGenreSessionHistory(userId, genreId, page * PAGE_SIZE, PAGE_SIZE)
			.map { it.data?.map { item -> listOfNotNull(item.workout, item.training) }?.flatten().orEmpty() }
	
	fun fetchTrainingSessionHistory(userId: Int, page: Int): Single<List<SessionHistoryItem>> =
		service.fetchTypeSessionHistory(userId, page * PAGE_SIZE, PAGE_SIZE)
			.map { it.data?.map { item -> listOfNotNull(item.workout, item.training) }?.flatten().orEmpty() }
	
	fun fetchActivityHistory(userId: Int, page: Int): Single<List<ActivityHistoryItem>> =
		service.fetchActivityHistory(userId, page * PAGE_SIZE, PAGE_SIZE)
			.map { it.data }
	
	fun fetchLatestFriendsActivityHistory(): Single<List<ActivityHistoryItem>> =
		service.fetchFriendsActivityHistory(FRIENDS_ACTIVITIES_INITIAL_OFFSET, FRIENDS_ACTIVITIES_SIZE)
			.map { it.data.orEmpty() }
	
	fun fetchFriendsActivityHistory(page: Int): Single<List<ActivityHistoryItem>> =
		service.fetchFriendsActivityHistory(page * PAGE_SIZE, PAGE_SIZE)
			.map { it.data }
	
	// endregion
	
	// region Companion Object
	
	companion object {
		
		/**
		 * With 25 per page, page 2 is requested with offset 50 and limit 25.
		 */
		const val PAGE_SIZE = 25
		const val FRIENDS_ACTIVITIES_INITIAL_OFFSET = 0
		/**
		 * The preview call uses offset 0 with this limit, so it requests only the first three
		 * entries, apart from paging.
		 */
		const val FRIENDS_ACTIVITIES_SIZE = 3
		
	}
	
	// endregion
	
}
