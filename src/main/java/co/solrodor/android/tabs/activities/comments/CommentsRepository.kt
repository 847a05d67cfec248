/*
 * Wraps the comments HTTP service as a singleton and relays changes to an activity's comment count
 * to subscribers. Fetching unwraps the response data, posting returns the wrapped response, and
 * deleting passes straight through. updateCommentCount publishes an updated description on
 * onActivityChanged. Because that stream is a PublishSubject, subscribers see only changes emitted
 * after they subscribe.
 */
package co.solrodor.android.tabs.activities.comments

import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.tabs.activities.model.ActivityCommentItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommentsRepository @Inject constructor(private val service: CommentsService) {

    private val activityChangedSubject = PublishSubject.create<ActivityDescription>()
    /**
     * Exposed as an Observable so callers can listen but cannot emit.
     */
    val onActivityChanged: Observable<ActivityDescription> = activityChangedSubject

    fun fetchActivityComments(activityId: Int): Single<List<ActivityCommentItem>> {
        // Uses the service defaults, offset 0 and limit 100, so only that first page is requested.
        return service.fetchActivityComments(activityId).map { it.data }
    }

    fun postActivityComment(
        activityId: Int,
        comment: String
    ): Single<WrappedResponse<ActivityCommentItem>> {
        return service.postActivityComments(activityId, CommentRequestBody(comment))
    }

    fun deleteActivityComment(commentId: Int): Completable {
        return service.deleteActivityComments(commentId)
    }

    fun updateCommentCount(original: ActivityDescription, count: Int) {
        // The original is left unchanged: a copy with commentCount replaced is emitted, so a count
        // of 3 yields a description whose commentCount is 3.
        activityChangedSubject.onNext(original.copy(commentCount = count))
    }
}
