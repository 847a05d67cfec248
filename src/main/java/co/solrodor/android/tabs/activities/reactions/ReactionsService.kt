/*
 * Declares the Retrofit endpoints for an activity's emoji reactions: a full list, a list filtered
 * by emoji, posting a new reaction and deleting one by its own id, each exposed as an RxJava
 * Single or Completable.
 */
package co.solrodor.android.tabs.activities.reactions

import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.tabs.activities.model.Reaction
import co.solrodor.android.tabs.activities.model.ReactionsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReactionsService {
    /**
     * Limit and offset are fixed in the path, so one request returns up to 1000 reactions and
     * there is no paging.
     */
    @GET("v2/activity/{id}/reactions/?limit=1000&offset=0")
    fun getReactions(@Path("id") activityId: Int): Single<WrappedResponse<ReactionsResponse>>

    /**
     * Unlike the other calls, the activity id here is a String, and the emoji filter is sent as a
     * query parameter.
     */
    @GET("v2/activity/{id}/reactions/")
    fun getReactionsForTab(@Path("id") activityId: String, @Query("emoji_id") tabEmojiId: Int): Single<WrappedResponse<ReactionsResponse>>

    /**
     * Wrapped in Response so the caller can read the HTTP status as well as the body.
     */
    @POST("v2/activity/{id}/reactions/")
    fun sendReaction(@Path("id") activityId: Int, @Body reactionBody: ReactionBody): Single<Response<WrappedResponse<Reaction>>>

    @DELETE("v2/activity/reactions/{reaction_id}/")
    fun deleteActivityReaction(@Path("reaction_id") reactionId: Int): Completable
}
