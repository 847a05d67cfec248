/*
 * Wraps the workout network service so that screens can fetch, rate, delete and save workouts
 * through one shared instance. Deleting a workout and saving progress each push a Unit onto a
 * single PublishSubject once the server call completes. Other code can also push a Unit through
 * publishWorkoutEvent. Observers of onWorkoutEvent hear these events and can reload, and because
 * the class is a singleton they all share one stream.
 */
package co.solrodor.android.postworkout

import co.solrodor.android.fitnesssession.workout.PatchWorkoutRequest
import co.solrodor.android.fitnesssession.workout.WorkoutService
import co.solrodor.android.model.SessionId
import co.solrodor.android.model.Workout
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.player.PerformedExercise
import co.solrodor.android.postworkout.model.FeedbackResponse
import co.solrodor.android.postworkout.model.WorkoutFeedbackRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkoutRepository @Inject constructor(private val workoutService: WorkoutService) {

    /**
     * A PublishSubject replays nothing, so a subscriber only hears events emitted after it
     * subscribes.
     */
    private val workoutEventSubject = PublishSubject.create<Unit>()

    val onWorkoutEvent: Observable<Unit>

    init {
        // Typed as Observable so that callers listen here and emit only through the methods below.
        onWorkoutEvent = workoutEventSubject
    }

    fun rateWorkout(feedback: Feedback): Single<WrappedResponse<FeedbackResponse>> {
        // The cast throws ClassCastException when the session is not a Workout; difficulty is
        // shifted down by two, so a difficulty of 3 is sent as 1.
        return workoutService.rateWorkout((feedback.session as Workout).rawId, WorkoutFeedbackRequest(feedback.trainerRating,
                feedback.rating, feedback.difficulty.minus(2), false, feedback.review))
    }

    fun getWorkout(workoutId: SessionId.WorkoutId): Single<WrappedResponse<Workout>> {
        // The numeric id wins whenever it is present; the uuid lookup runs only when id is null.
        return workoutId.id?.let { getWorkoutById(it) } ?: getWorkoutUuid(workoutId.uuid)
    }

    private fun getWorkoutUuid(workoutUuid: String): Single<WrappedResponse<Workout>> {
        return workoutService.workoutByUuid(workoutUuid, true)
                .map {
                    // Copies the wrapper's rawResponse onto the parsed Workout; when data is null
                    // nothing is copied and the wrapper passes through unchanged.
                    it.data?.rawResponse = it.rawResponse
                    it
                }
    }

    private fun getWorkoutById(workoutId: Int): Single<WrappedResponse<Workout>> {
        return workoutService.workoutById(workoutId, true)
                .map {
                    it.data?.rawResponse = it.rawResponse
                    it
                }
    }

    fun deleteWorkout(workoutId: Int): Completable {
        // doOnComplete fires only on success, so a failed delete emits no event.
        return workoutService.deleteWorkoutById(workoutId)
                .doOnComplete { workoutEventSubject.onNext(Unit) }
    }

    fun saveWorkoutProgress(workoutId: Int, exercises: List<PerformedExercise>): Completable {
        return workoutService.saveWorkoutProgress(workoutId, PatchWorkoutRequest(exercises))
                .doOnComplete { workoutEventSubject.onNext(Unit) }
    }

    /**
     * Emits the same event without any server call.
     */
    fun publishWorkoutEvent() {
        workoutEventSubject.onNext(Unit)
    }

}
