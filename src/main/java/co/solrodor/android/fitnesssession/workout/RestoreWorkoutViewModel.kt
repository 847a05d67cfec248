/*
 * Turns UI-state messages from the mirror into one-shot navigation events, so the app can restore
 * the screen that matches what the mirror is showing. The constructor subscribes to six response
 * types from ProtoResponseSubjects. Each stream runs upstream on the io scheduler, switches to the
 * main thread and sets viewStatesInternal to an Event wrapping the matching RestoreWorkoutNav
 * case. Workout and post-workout states may first fetch the Workout from WorkoutRepository. All
 * subscriptions share one CompositeDisposable and stay active until clear is called.
 */
package co.solrodor.android.fitnesssession.workout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.fitnesssession.RestoreWorkoutNav
import co.solrodor.android.fitnesssession.RestoreWorkoutNav.InTraining
import co.solrodor.android.fitnesssession.RestoreWorkoutNav.InWorkout
import co.solrodor.android.fitnesssession.RestoreWorkoutNav.PostTraining
import co.solrodor.android.fitnesssession.RestoreWorkoutNav.PostWorkout
import co.solrodor.android.fitnesssession.RestoreWorkoutNav.PreTraining
import co.solrodor.android.fitnesssession.RestoreWorkoutNav.PreWorkout
import co.solrodor.android.model.Workout
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.postworkout.WorkoutRepository
import co.solrodor.android.proto.ProtoResponse.PostTrainingMirrorUIStateResponse
import co.solrodor.android.proto.ProtoResponse.PostWorkoutMirrorUIStateResponse
import co.solrodor.android.proto.ProtoResponse.PreTrainingMirrorUIStateResponse
import co.solrodor.android.proto.ProtoResponse.PreWorkoutMirrorUIStateResponse
import co.solrodor.android.proto.ProtoResponse.TrainingMirrorUIStateResponse
import co.solrodor.android.proto.ProtoResponse.WorkoutMirrorUIStateResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.util.Event
import co.solrodor.android.util.timberSubscribe
import com.solrodor.proto.workout.PlayerState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RestoreWorkoutViewModel @Inject constructor(
    protoResponseDispatcher: ProtoResponseSubjects,
    private val workoutRepository: WorkoutRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Written only on the main thread, because every stream observes on
     * AndroidSchedulers.mainThread() before setting value; each new event replaces the previous
     * value.
     */
    private val viewStatesInternal = MutableLiveData<Event<RestoreWorkoutNav>>()
    val viewStates: LiveData<Event<RestoreWorkoutNav>> = viewStatesInternal

    private val compositeDisposable = CompositeDisposable()

    /**
     * Subscriptions start at construction, so responses that arrive before any observer attaches
     * still update viewStatesInternal, and LiveData delivers the latest value once an observer
     * attaches.
     */
    init {
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(WorkoutMirrorUIStateResponse::class.java)
                .subscribeOn(Schedulers.io())
                .filter {
                    it.message.playerState == PlayerState.PLAYING
                        || it.message.playerState == PlayerState.PAUSED
                }
                .flatMapSingle { workoutRepository.getWorkout(it.workoutId) }
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    // A WrappedResponse whose data is null emits no event and leaves the previous
                    // view state in place.
                    it.data?.let {
                        viewStatesInternal.value = Event(InWorkout(it))
                    }
                }
        )
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(PreWorkoutMirrorUIStateResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    viewStatesInternal.value = Event(PreWorkout(
                        workoutId = it.workoutId,
                        rawResponse = it.message.workoutResponse
                    ))
                }
        )
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(PreTrainingMirrorUIStateResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    viewStatesInternal.value = Event(PreTraining(
                        trainingId = it.message.trainingId,
                        rawResponse = it.message.trainingResponse
                    ))
                }
        )
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(TrainingMirrorUIStateResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    viewStatesInternal.value = Event(InTraining(it.training))
                }
        )
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(PostTrainingMirrorUIStateResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    // skipRatings is true only when the user, its profile and the profile flag are
                    // all present and the flag is true; a missing user or profile gives false, so
                    // the feedback survey is not skipped.
                    val user = userRepository.user
                    val skipRatings = user?.profile?.skipRatings == true
                    viewStatesInternal.value = Event(
                        PostTraining(
                            training = it.training,
                            skipFeedbackSurvey = skipRatings
                        )
                    )
                }
        )
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(PostWorkoutMirrorUIStateResponse::class.java)
                .subscribeOn(Schedulers.io())
                .flatMapSingle {
                    if (it.workout == null) {
                        workoutRepository.getWorkout(it.workoutId)
                    } else {
                        WrappedResponse<Workout>().apply {
                            data = it.workout
                        }.let { Single.just(it) }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    it.data?.let {
                        val user = userRepository.user
                        val skipRatings = user?.profile?.skipRatings == true
                        viewStatesInternal.value = Event(PostWorkout(it, skipRatings))
                    }
                }
        )
    }

    /**
     * CompositeDisposable.clear disposes every subscription made in init, and because they are
     * created only at construction, no further events are emitted afterwards.
     */
    fun clear() {
        compositeDisposable.clear()
    }
}
