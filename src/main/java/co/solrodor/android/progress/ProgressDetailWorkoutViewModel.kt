/*
 * Workout counterpart of the training detail view model: it fetches one workout, publishes it with
 * the current user as a Success state, and deletes it on request. Repository streams are held in
 * compositeDisposable and observed on the main thread, so LiveData can be set directly, and any
 * failure becomes an Error state. A successful delete emits the workout's uuid as a one-shot Event
 * on deleteEvents.
 */
package co.solrodor.android.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.model.SessionId
import co.solrodor.android.model.Workout
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.postworkout.WorkoutRepository
import co.solrodor.android.util.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class ProgressDetailWorkoutViewModel @Inject constructor(
    private val workoutRepository: WorkoutRepository,
    private val userRepository: UserRepository
) : ProgressDetailViewModel<Workout>() {
    private val viewStatesInternal = MutableLiveData<ProgressDetailState>()
    val viewStates: LiveData<ProgressDetailState> = viewStatesInternal

    private val deleteEventsInternal = MutableLiveData<Event<String>>()
    val deleteEvents: LiveData<Event<String>> = deleteEventsInternal

    private var workout: Workout? = null

    override fun fetchItem(id: SessionId) {
        // A stored workout stops any further fetches. The id must be a WorkoutId, or the cast
        // throws.
        if (workout == null) {
            compositeDisposable.add(workoutRepository.getWorkout(id as SessionId.WorkoutId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::handleWorkoutSuccessfulFetch,
                    {
                        Timber.e(it)
                        viewStatesInternal.value =
                            (ProgressDetailState.Error(it.message ?: ""))
                    }
                ))
        }
    }

    override fun deleteItem(item: Workout) {
        // Deletion goes by rawId, while the emitted event carries the uuid.
        compositeDisposable.add(workoutRepository.deleteWorkout(item.rawId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { deleteEventsInternal.value = Event(item.uuid) },
                {
                    Timber.e(it)
                    viewStatesInternal.value =
                        (ProgressDetailState.Error(it.message ?: ""))
                }
            ))
    }

    private fun handleWorkoutSuccessfulFetch(dataResponse: WrappedResponse<Workout>) {
        dataResponse.data?.also {
            val user = userRepository.user

            // A missing user or null data emits nothing and leaves workout null, so a later
            // fetchItem call fetches again.
            if (user != null) {
                viewStatesInternal.value = ProgressDetailState.Success(it, user)
                workout = it
            }
        }
    }
}
