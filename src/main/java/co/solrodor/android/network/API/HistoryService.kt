package co.solrodor.android.network.API

import co.solrodor.android.model.ActivityHistoryItem
import co.solrodor.android.model.SessionHistoryResponseItem
import co.solrodor.android.model.WrappedResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A user's session history (all, by genre, personal training only) and activity feeds, paged by
 * offset and limit.
 */
interface HistoryService {
    @GET("v2/user/{id}/history/")
    fun fetchAllSessionHistory(
        @Path("id") userId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<WrappedResponse<List<SessionHistoryResponseItem>>>

    @GET("v2/user/{id}/history/")
    fun fetchGenreSessionHistory(
        @Path("id") userId: Int,
        @Query("genre_id") genreId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<WrappedResponse<List<SessionHistoryResponseItem>>>

    /**
     * Personal training sessions only.
     */
    @GET("v2/user/{id}/history/?type=training")
    fun fetchTypeSessionHistory(
        @Path("id") userId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<WrappedResponse<List<SessionHistoryResponseItem>>>

    @GET("v2/user/{id}/activity/")
    fun fetchActivityHistory(
        @Path("id") userId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<WrappedResponse<List<ActivityHistoryItem>>>

    @GET("v2/activity/friends/")
    fun fetchFriendsActivityHistory(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<WrappedResponse<List<ActivityHistoryItem>>>
}
