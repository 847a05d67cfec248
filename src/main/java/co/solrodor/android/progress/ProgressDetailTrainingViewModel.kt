/*
 * Loads one training session for the detail screen and deletes it on request. Each repository call
 * is kept in compositeDisposable and observed on the main thread, so results are posted straight
 * to LiveData. A fetched session becomes a Success state paired with the current user, and any
 * failure becomes an Error state. A successful deletion is reported separately as a one-shot Event
 * on deleteEvents.
 */
package co.solrodor.android.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.model.SessionId
import co.solrodor.android.model.Training
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.training.TrainingRepository
import co.solrodor.android.util.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class ProgressDetailTrainingViewModel @Inject constructor(
    private val trainingRepository: TrainingRepository,
    private val userRepository: UserRepository
) : ProgressDetailViewModel<Training>() {
    private val viewStatesInternal = MutableLiveData<ProgressDetailState>()
    val viewStates: LiveData<ProgressDetailState> = viewStatesInternal

    private val deleteEventsInternal = MutableLiveData<Event<Unit>>()
    val deleteEvents: LiveData<Event<Unit>> = deleteEventsInternal

    private var training: Training? = null

    override fun fetchItem(id: SessionId) {
        // Once a session has been stored, later calls return without fetching. The id must be a
        // TrainingId, or the cast throws.
        if (training == null) {
            compositeDisposable.add(trainingRepository.fetchTrainingDetail((id as SessionId.TrainingId).id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::handleTrainingSuccessfulFetch,
                    {
                        Timber.e(it)
                        viewStatesInternal.value =
                            ProgressDetailState.Error(it.message ?: "")
                    }
                ))
        }
    }

    override fun deleteItem(item: Training) {
        compositeDisposable.add(trainingRepository.deleteTraining(item.internalId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                  deleteEventsInternal.value = Event(Unit)
                },
                {
                    Timber.e(it)
                    viewStatesInternal.value =
                        (ProgressDetailState.Error(it.message ?: ""))
                }
            ))
    }

    private fun handleTrainingSuccessfulFetch(dataResponse: WrappedResponse<Training>) {
        dataResponse.data?.also {
            val user = userRepository.user

            // Without a signed-in user no state is emitted and training stays null, so the next
            // fetchItem call fetches again. Null data is ignored in the same way.
            if (user != null) {
                viewStatesInternal.value = ProgressDetailState.Success(it, user)
                training = it
            }
        }
    }
}
