/*
 * Holds the log-out dialog's state and performs the log-out. It tracks the current user from
 * UserRepository and publishes a fresh state whenever the user changes. A plain log-out asks the
 * proto service to disconnect from the mirror, logs out the app and reports Success. The
 * commercial path first needs a successful login with the user's email and the given passphrase.
 * It reports InProgress while waiting and Error on failure.
 */
package co.solrodor.android.tabs.home.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.MirrorApp
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.auth.model.User
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class LogOutViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
    private val protoServiceManager: ProtoServiceManager,
    private val mirrorApp: MirrorApp
) : BaseViewModel() {
    private var user: User? = null
    private val viewStatesInternal = MutableLiveData<LogOutViewState>()
    val viewStates: LiveData<LogOutViewState> = viewStatesInternal

    init {
        // Observed on the main thread because LiveData.value may only be set there; each user
        // change resets the status to NotYetRequested.
        compositeDisposable.add(userRepository.onUserChanged.observeOn(AndroidSchedulers.mainThread()).timberSubscribe { currentUser ->
            user = currentUser
            viewStatesInternal.value = LogOutViewState(currentUser.isCommercial ?: false)
        })
    }

    fun logout() {
        protoServiceManager.sendRequest(ProtoRequest.DisconnectFromMirror(disConnect = true))
        mirrorApp.logout()
        viewStatesInternal.value = contentState.copy(status = LogOutStatus.Success)
    }

    fun logoutCommercial(passphrase: String) {
        viewStatesInternal.value = contentState.copy(status = LogOutStatus.InProgress)
        // The login runs on the IO scheduler, and its result comes back on the main thread to
        // update the state.
        user?.let { currentUser ->
            compositeDisposable.add(
                userRepository.login(currentUser.email, passphrase)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        logout()
                    }, {
                        Timber.e(it)
                        viewStatesInternal.value = contentState.copy(status = LogOutStatus.Error)
                    })
            )
        }
    }

    /**
     * Returns the current state, or a default built from the user when nothing has been published
     * yet, so copy() keeps the commercial flag.
     */
    private val contentState: LogOutViewState
        get() {
            return viewStatesInternal.value ?: LogOutViewState(user?.isCommercial ?: false)
        }
}
