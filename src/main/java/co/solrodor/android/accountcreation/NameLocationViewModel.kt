/*
 * Checks a display name and location entered during account creation, sends them to
 * UserRepository, and reports the outcome through two LiveData streams. The local checks run first
 * and publish a field error state without any network call, so only input that passes them reaches
 * userRepository.updateProfile. On success it records analytics and emits a navigation event
 * chosen by the stored user's pending flag. On failure it maps backend field errors onto the
 * matching error state and anything else onto a generic error.
 */
package co.solrodor.android.accountcreation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.R
import co.solrodor.android.analytics.events.datacollection.AccountCreated
import co.solrodor.android.analytics.events.identify.IdentifyAccountCreated
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.network.BackendException
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.Event
import co.solrodor.android.util.StringResourceResolver

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import timber.log.Timber

class NameLocationViewModel @Inject constructor(
    val userRepository: UserRepository,
    val resources: StringResourceResolver,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    private val viewStatesInternal = MutableLiveData<NameLocationViewState>()
    val viewStates: LiveData<NameLocationViewState>
        get() = viewStatesInternal

    /**
     * Navigation results are published wrapped in Event, separate from the view states, so a
     * screen state and a navigation outcome never overwrite each other.
     */
    private val navEventsInternal = MutableLiveData<Event<NameLocationEvent>>()
    private val navEvents: LiveData<Event<NameLocationEvent>> = navEventsInternal

    fun getNavEvents(): LiveData<Event<NameLocationEvent>> = navEvents

    fun updateProfile(username: String, location: String) {
        // The username is checked first, so when both fields are bad only the username error
        // shows; for example ("", "NY") gives the username error and ("Ann", "NY") gives the
        // location error.
        when {
            username.isEmpty() -> viewStatesInternal.value = NameLocationViewState.UsernameValidationErrorState(
                resources.getString(R.string.display_name_length_error)
            )
            // Location must be 3 to 20 characters inclusive: "NYC" passes, while "NY" or a
            // 21-character string fails.
            location.length < 3 || location.length > 20 -> viewStatesInternal.value = NameLocationViewState.LocationValidationErrorState(
                resources.getString(R.string.account_creation_location_error)
            )
            else -> {
                // The subscription is held in the inherited compositeDisposable, and results are
                // observed on the main thread because LiveData.value may only be set there.
                compositeDisposable.add(
                    userRepository.updateProfile(
                        username = username,
                        location = location
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // The user is read back from the repository after the call
                                // completes; if it is null, neither analytics nor a navigation
                                // event is sent.
                                val user = userRepository.user

                                if (user != null) {
                                    performAnalytics(username, location)
                                    // A still-pending user continues onboarding with SuccessEvent,
                                    // and any other user gets AlreadyOnBoardedEvent.
                                    if (user.isPending) navEventsInternal.value = Event(NameLocationEvent.SuccessEvent)
                                    else navEventsInternal.value = Event(NameLocationEvent.AlreadyOnBoardedEvent)
                                }
                            },
                            { throwable ->
                                Timber.e(throwable, "Exception saving update to profile")
                                // Backend display-name and location errors keep the server's
                                // message and land on the matching field state, so the screen can
                                // show them like the local checks.
                                val errorMessage = when (throwable) {
                                    is BackendException.ProfileValidationError.DisplayNameError -> NameLocationViewState.UsernameValidationErrorState(
                                        throwable.errorMessage
                                    )
                                    is BackendException.ProfileValidationError.LocationError -> NameLocationViewState.LocationValidationErrorState(
                                        throwable.errorMessage
                                    )
                                    else -> NameLocationViewState.ErrorState(resources.getString(R.string.generic_error_occurred))
                                }
                                viewStatesInternal.value = errorMessage
                            }
                        )
                )
            }
        }
    }

    /**
     * The same name and location go to both track and identify. avatarAdded is always false on
     * this path.
     */
    private fun performAnalytics(username: String, location: String) {
        analyticsManager.track(AccountCreated(username = username, city = location, avatarAdded = false))
        analyticsManager.identify(IdentifyAccountCreated(username = username, city = location, avatarAdded = false))
    }
}
