package co.solrodor.android.tabs.home.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.datacollection.AccountUpdateEvent
import co.solrodor.android.analytics.events.identify.IdentifyAccountUpdate
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.network.BackendException
import co.solrodor.android.util.AnalyticsManager
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Reads and saves the one profile field (name, phone number, username or city) that
 * SharedProfileFragment edits.
 */
class SharedProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    private val viewStatesInternal = MutableLiveData<SharedProfileViewStates>()
    val viewStates: LiveData<SharedProfileViewStates> = viewStatesInternal

    /**
     * The stored answer, or "" when there is none.
     */
    fun getAnswer(question: ProfileQuestion): String = when (question) {
        ProfileQuestion.NAME -> userRepository.user?.name
        ProfileQuestion.PHONE_NUMBER -> userRepository.user?.profile?.phoneNumber
        ProfileQuestion.USERNAME -> userRepository.user?.profile?.username
        ProfileQuestion.CITY -> userRepository.user?.profile?.location
        else -> null
    }.orEmpty()

    fun save(question: ProfileQuestion, answer: String) {
        val update: Completable = when (question) {
            ProfileQuestion.NAME -> userRepository.updateName(answer)
            ProfileQuestion.PHONE_NUMBER -> userRepository.updatePhoneNumber(answer)
            ProfileQuestion.USERNAME -> userRepository.updateUsername(answer)
            ProfileQuestion.CITY -> userRepository.updateCity(answer)
            else -> throw IllegalArgumentException("Not a shared profile question: $question")
        }
        viewStatesInternal.value = SharedProfileViewStates.Loading
        compositeDisposable.add(
            update
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        viewStatesInternal.value = SharedProfileViewStates.Content
                        val property = question.name.toLowerCase()
                        analyticsManager.track(AccountUpdateEvent(property, answer, true))
                        analyticsManager.identify(IdentifyAccountUpdate(property, answer, true))
                    },
                    { e ->
                        // The backend's validation messages belong on the field; anything else is
                        // a general error.
                        viewStatesInternal.value = SharedProfileViewStates.Error(
                            e.message.orEmpty(),
                            e is BackendException.ProfileValidationError
                        )
                    }
                )
        )
    }
}
