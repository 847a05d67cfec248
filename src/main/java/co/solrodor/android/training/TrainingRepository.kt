/*
 * Wraps the training service calls as Rx streams and sends a bare Unit signal through one shared
 * subject whenever a rating, cancellation or deletion completes, or when a caller publishes one
 * directly. Subscribers to onTrainingEvent learn only that something changed, not what, so they
 * must refetch to see the new data. Since the subject is a PublishSubject, a subscriber only
 * receives signals emitted after it subscribed.
 */
package co.solrodor.android.training

import co.solrodor.android.model.Training
import co.solrodor.android.model.TrainingResponse
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.TrainingService
import co.solrodor.android.postworkout.Feedback
import co.solrodor.android.postworkout.model.TrainingFeedbackRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means every injection point shares this one subject, so a change made from any
 * screen reaches all subscribers.
 */
@Singleton
class TrainingRepository @Inject constructor(
    private val trainingService: TrainingService
) {

    private val trainingEventSubject = PublishSubject.create<Unit>()

    val onTrainingEvent: Observable<Unit> = trainingEventSubject

    fun fetchTrainings(): Single<WrappedResponse<TrainingResponse>> =
        trainingService.fetchTrainings()

    fun rateTraining(feedback: Feedback) = trainingService.rateTraining(
        feedback.workoutId,
        TrainingFeedbackRequest(
            trainerRating = feedback.trainerRating,
            rating = feedback.rating,
            difficulty = feedback.difficulty - 2,
            comment = feedback.review
        )
    ).doOnComplete {
        // doOnComplete runs only on successful completion, so a failed request emits no event.
        trainingEventSubject.onNext(Unit)
    }

    fun fetchTrainingDetail(trainingId: Int): Single<WrappedResponse<Training>> =
        trainingService.fetchTraining(trainingId)

    fun cancelTraining(trainingId: Int): Completable = trainingService.cancelTraining(trainingId)
        .doOnComplete {
            trainingEventSubject.onNext(Unit)
        }

    fun deleteTraining(id: Int): Completable = trainingService.deleteTraining(id)
        .doOnComplete {
            trainingEventSubject.onNext(Unit)
        }

    fun publishTrainingEvent() {
        trainingEventSubject.onNext(Unit)
    }
}
