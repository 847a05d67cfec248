/*
 * Handles Apple Music sign-in and keeps the choice in SettingsRepository. A login request goes out
 * as a one-shot Event on navEvents. The Intent that comes back goes to onAppleMusicAuthResponse,
 * which either stores the user token and switches the source or falls back to MirrorMusic.
 * Subclasses get the open onSuccessfulUserToken hook after a token is stored.
 */
package co.solrodor.android.fitnesssession.modals.audio

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.SystemBridge
import co.solrodor.android.music.model.Error
import co.solrodor.android.tabs.settings.MusicSourceState
import co.solrodor.android.util.Event
import co.solrodor.android.util.SettingsRepository
import com.apple.android.sdk.authentication.AuthenticationManager
import javax.inject.Inject
import timber.log.Timber

open class MusicAuthViewModel @Inject constructor(
    private val appleAuthenticationManager: AuthenticationManager,
    private val settingsRepository: SettingsRepository,
    private val systemBridge: SystemBridge
) : BaseViewModel() {

    protected val navEventsInternal = MutableLiveData<Event<MusicSourceState>>()
    val navEvents: LiveData<Event<MusicSourceState>> = navEventsInternal

    protected fun clearAppleMusic() {
        settingsRepository.musicSource = MusicSource.MirrorMusic
        settingsRepository.appleMusicUserToken = ""
    }

    /**
     * Builds the sign-in Intent from the stored developer token, with the start screen hidden, and
     * wraps it in an Event so observers act on it once.
     */
    protected fun getAppleMusicToken() {
        navEventsInternal.value = Event(
            MusicSourceState.AppleMusicLoginRequest(
                appleAuthenticationManager
                    .createIntentBuilder(settingsRepository.appleDeveloperToken)
                    .setHideStartScreen(true)
                    .build()
            )
        )
    }

    fun onAppleMusicAuthResponse(data: Intent) {
        val result = appleAuthenticationManager.handleTokenResult(data)
        if (result.isError) {
            Timber.e(IllegalStateException("Apple Music auth Failed ${result.error}"))
            // On failure only the source reverts to MirrorMusic; the saved user token stays as it
            // was.
            settingsRepository.musicSource = MusicSource.MirrorMusic
        } else {
            settingsRepository.appleMusicUserToken = result.musicUserToken
            settingsRepository.musicSource = MusicSource.AppleMusic
            onSuccessfulUserToken()
        }
    }

    fun onAppleMusicError(error: Error) {
        // Only a non-retryable 403 triggers this. If the Apple Music app is missing, the source
        // just stays on MirrorMusic and no new login request is sent.
        if (error is Error.NonRetryable && error.errorCode == 403) {
            // Auth failed, clear saved tokens and go back to mirror music
            clearAppleMusic()
            if (systemBridge.isPackageInstalled("com.apple.android.music")) {
                getAppleMusicToken()
            }
        }
    }

    open fun onSuccessfulUserToken() {
    }
}
