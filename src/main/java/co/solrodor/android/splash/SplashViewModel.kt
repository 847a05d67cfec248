/*
 * Decides where the splash screen goes. checkAuthState first checks for a connected mirror access
 * point, then checks login state. For logged-in users it waits for a server ping and a user
 * refresh, then picks the profile, survey or main screen from the user's flags. Destinations are
 * published through navigationEvents, and errors through Event-wrapped uiEvents.
 */
package co.solrodor.android.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.ConfigRepository
import co.solrodor.android.ServerPingException
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.oobe.scan.MirrorWifiManager
import co.solrodor.android.util.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class SplashViewModel @Inject constructor(private val userRepository: UserRepository, private val mirrorWifiManager: MirrorWifiManager, private val configRepository: ConfigRepository): BaseViewModel() {
    private val navigationEventsInternal = MutableLiveData<SplashNavigationEvents>()
    val navigationEvents: LiveData<SplashNavigationEvents> = navigationEventsInternal

    private val uiEventsInternal= MutableLiveData<Event<SplashUIEvent>>()
    val uiEvents: LiveData<Event<SplashUIEvent>> = uiEventsInternal
    fun checkAuthState(needsRetry: Boolean = false){
        // Being on a mirror's access point takes priority. A logged-in user goes to mirror setup,
        // anyone else gets an error, and no server call is made.
        if (mirrorWifiManager.connectedMirrorAp != null){
            if (!userRepository.isUserLoggedIn()){
                uiEventsInternal.value = Event(SplashUIEvent.NeedsAuthToOOBEMirror)
            }else {
                navigationEventsInternal.value = SplashNavigationEvents.NeedsMirrorConnection
            }
            return
        }
        if (!userRepository.isUserLoggedIn()) {
            navigationEventsInternal.value = SplashNavigationEvents.NeedsAuthentication
        } else {
            // True only on a retry after a ServerPingException. requestServerPing is called before
            // getServerPing is subscribed to.
            if (needsRetry){
                configRepository.requestServerPing()
            }
            // andThen makes updateUser run only after getServerPing completes. Results are moved
            // to the main thread because LiveData.value may only be set there.
            compositeDisposable.add(
                configRepository.getServerPing().andThen(userRepository.updateUser())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Profile completion is checked before isPending, so a user with both
                            // flags goes to the profile screen first. A null user after a
                            // successful update falls back to authentication.
                            val user = userRepository.user
                            if (user != null) {
                                if (user.needsToFillInProfile) {
                                    navigationEventsInternal.value = SplashNavigationEvents.NeedsToFillInProfile
                                } else {
                                    if (user.isPending) {
                                        navigationEventsInternal.value = SplashNavigationEvents.NeedsToFillInSurvey
                                    } else {
                                        navigationEventsInternal.value = SplashNavigationEvents.Authenticated
                                    }
                                }
                            } else {
                                navigationEventsInternal.value = SplashNavigationEvents.NeedsAuthentication
                            }
                        }, {
                            // A ServerPingException marks the error as retryable with a fresh
                            // ping. Other failures are logged and reported with needsRetry false.
                            val needsRetry = it is ServerPingException
                            if (!needsRetry){
                                Timber.e(it, "Exception getting user info")
                            }
                            uiEventsInternal.value = Event(SplashUIEvent.APIError(needsRetry))
                        }
                    )
            )
        }
    }
}
