/*
 * Retrofit declarations of the activity comment endpoints, returning RxJava types; paths are
 * relative to the configured base URL.
 */
package co.solrodor.android.tabs.activities.comments

import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.tabs.activities.model.ActivityCommentItem
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentsService {

    /**
     * Offset and limit are nullable, and Retrofit leaves a null query parameter out of the URL, so
     * passing null drops it.
     */
    @GET("v2/activity/{activity_id}/comments/")
    fun fetchActivityComments(
        @Path("activity_id") activityId: Int,
        @Query("offset") offset: Int? = 0,
        @Query("limit") limit: Int? = 100
    ): Single<WrappedResponse<List<ActivityCommentItem>>>

    /**
     * The body is serialized from CommentRequestBody by the configured converter.
     */
    @POST("v2/activity/{activity_id}/comments/")
    fun postActivityComments(
        @Path("activity_id") activityId: Int,
        @Body comment: CommentRequestBody
    ): Single<WrappedResponse<ActivityCommentItem>>

    /**
     * Keyed by comment id alone, not activity; the Completable finishes without a response body.
     */
    @DELETE("v2/activity/comments/{comment_id}/")
    fun deleteActivityComments(
        @Path("comment_id") commentId: Int
    ): Completable
}
