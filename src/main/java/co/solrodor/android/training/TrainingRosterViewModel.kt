/*
 * Fetches the trainings once, keeps only those not marked done, and then emits a Content state
 * each time the user stream emits. Each Content pairs that same filtered list and booking intent
 * with the latest user. States reach the LiveData on the main thread, starting from Loading. Any
 * error from the fetch or the user stream is logged and becomes an Error state. The subscription
 * is disposed in onCleared.
 */
package co.solrodor.android.training

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.solrodor.android.auth.UserRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class TrainingRosterViewModel @Inject constructor(
    trainingRepository: TrainingRepository,
    userRepository: UserRepository
) : ViewModel() {

    private val viewStatesInternal = MutableLiveData<TrainingRosterViewState>().apply {
        value = TrainingRosterViewState.Loading
    }

    val viewStates: LiveData<TrainingRosterViewState> = viewStatesInternal

    private val compositeDisposable = CompositeDisposable()


    init {
        compositeDisposable.add(trainingRepository.fetchTrainings()
            .flatMapObservable { response ->
                val trainings = response.data?.trainings
                // A null trainings list stays null here and becomes an empty list below.
                val filteredTrainings = trainings?.filter { !it.isDone }
                // A user change re-emits Content with the already filtered list, so the screen
                // updates without another fetch.
                userRepository.onUserChanged.map {
                    TrainingRosterViewState.Content(
                        filteredTrainings
                            ?: listOf(),
                        response.data?.buildAcuityIntent(),
                        it
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    viewStatesInternal.value = it

                },
                {
                    Timber.e(it)
                    // Uses toString when localizedMessage is null, so Error always gets a message.
                    viewStatesInternal.value = TrainingRosterViewState.Error(it.localizedMessage ?: it.toString())
                }
            ))
    }

    override fun onCleared() {
        // Stops user-stream emissions from writing into the LiveData after the ViewModel is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }

}
