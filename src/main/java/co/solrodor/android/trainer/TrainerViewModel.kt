/*
 * Turns a launching Intent or a directly supplied trainer into TrainerViewState values published
 * through viewStates. A workout trainer extra starts a repository fetch by its id, observed on the
 * main thread. The fetched trainer or a failure message then becomes the next state. A training
 * trainer extra is published at once. Fetch subscriptions are held in one CompositeDisposable,
 * which is disposed when the model is cleared.
 */
package co.solrodor.android.trainer

import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.solrodor.android.R
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.auth.model.User
import co.solrodor.android.model.Trainer
import co.solrodor.android.model.TrainingTrainer
import co.solrodor.android.model.WorkoutTrainer
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.StringResourceResolver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class TrainerViewModel @Inject constructor(
    private val trainerRepository: TrainerRepository,
    private val userRepository: UserRepository,
    val resources: StringResourceResolver,
    val analyticsManager: AnalyticsManager
) : ViewModel(), LifecycleObserver {

    /**
     * Starts at Loading so observers have a state to render before any trainer arrives.
     */
    var viewStates: MutableLiveData<TrainerViewState> = MutableLiveData(TrainerViewState.Loading())
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun handleTrainer(intent: Intent) {
        // The workout extra wins if both are present; if neither is, no state is set and
        // viewStates keeps its current value.
        if (intent.hasExtra("workout_trainer")) {
            val workoutTrainer =
                intent.getParcelableExtra<WorkoutTrainer>("workout_trainer")
            handleTrainerId(workoutTrainer!!.id)
        } else if (intent.hasExtra("training_trainer")) {
            val trainingTrainer =
                intent.getParcelableExtra<TrainingTrainer>("training_trainer")

            viewStates.value = TrainerViewState.TrainerUpdated(trainingTrainer!!)
        }
    }

    private fun handleTrainerId(id: String) {
        // Results are moved to the main thread because assigning viewStates.value must happen
        // there.
        val single = trainerRepository.getTrainer(id)
                .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            single.subscribe(this::handleTrainerSuccessfulFetch) {
                Timber.e(it)
                viewStates.value = TrainerViewState.Error(
                    resources.getString(R.string.pre_workout_fetch_fail)
                )
            }
        )
    }

    fun getUser(): Observable<User> {
        return userRepository.onUserChanged
    }

    fun setTrainer(trainer: Trainer) {
        viewStates.value = TrainerViewState.TrainerUpdated(trainer)
    }

    /**
     * A response with null data publishes nothing, so the previous state stays visible.
     */
    private fun handleTrainerSuccessfulFetch(dataResponse: WrappedResponse<WorkoutTrainer>) {
        dataResponse.data?.let {
            viewStates.value = TrainerViewState.TrainerUpdated(it)
        }
    }

    override fun onCleared() {
        // Disposing stops pending fetch callbacks from writing to viewStates after the model is
        // cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }
    
}
