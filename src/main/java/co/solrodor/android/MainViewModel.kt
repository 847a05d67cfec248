/*
 * Keeps main-screen state: it copies notification status into LiveData, seeds a default Feed.fm
 * station when none is stored, and checks a stored Apple Music token by fetching playlists. A 403
 * on that fetch resets settings to MirrorMusic and, if the Apple Music app is installed, posts a
 * login intent through navEvents. onAppleMusicAuthResponse reads the returned result intent and
 * either stores the token or falls back. Rx work is tracked in compositeDisposable, except the
 * one-shot station subscription.
 */
package co.solrodor.android

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.music.FeedFmManager
import co.solrodor.android.music.model.AppleMusicRepository
import co.solrodor.android.music.model.Error
import co.solrodor.android.music.model.applemusic.ApplePlayList
import co.solrodor.android.tabs.activities.notifications.NotificationsRepository
import co.solrodor.android.tabs.settings.MusicSourceState
import co.solrodor.android.util.Event
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.timberSubscribe

import com.apple.android.sdk.authentication.AuthenticationManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection

import javax.inject.Inject

import timber.log.Timber

class MainViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    notificationsRepository: NotificationsRepository,
    private val appleAuthenticationManager: AuthenticationManager,
    private val appleMusicRepository: AppleMusicRepository,
    private val systemBridge: SystemBridge,
    private val feedFmManager: FeedFmManager
) : BaseViewModel() {

    /**
     * Kept apart from compositeDisposable so the station subscription can dispose itself after its
     * first value; onCleared disposes it if it is still pending.
     */
    private var disposable: Disposable? = null

    var currentFragmentTag: String = "homeFragment"
    var appCameToForeground = false

    private val navEventsInternal = MutableLiveData<Event<MusicSourceState>>()
    val navEvents: LiveData<Event<MusicSourceState>> = navEventsInternal

    private val notificationStatusInternal = MutableLiveData<NotificationStatus>()
    val notificationStatus: LiveData<NotificationStatus> = notificationStatusInternal

    init {
        // Status is read on the io scheduler and set on the main thread, because LiveData value
        // may only be set from the main thread.
        compositeDisposable.add(
            notificationsRepository.notificationsStatus
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { status -> notificationStatusInternal.value = status }
        )
        appCameToForeground = true
    }

    fun setDefaultStation() {
        if (settingsRepository.feedFmStation.isEmpty()) {
            // Saves the first station emitted, pushes preferences to the mirror, then disposes
            // itself so later emissions are ignored.
            disposable = feedFmManager
                .defaultStationObservable
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { station ->
                    settingsRepository.feedFmStation = station
                    settingsRepository.sendPreferencesToMirror()
                    disposable?.dispose()
                    disposable = null
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable = null
    }

    /**
     * Only runs for Apple Music users; the playlist fetch acts as a token check, and only a 403
     * failure changes anything.
     */
    fun checkAppleUserTokenValidation() {
        if (settingsRepository.musicSource == MusicSource.AppleMusic) {
            // hit the Apple endpoints to validate the existing token
            fetchAppleMusic()
        }
    }

    private fun fetchAppleMusic() {
        compositeDisposable.add(
            appleMusicRepository.fetchPlaylists()
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe(::onAppleMusicResponse)
        )
    }

    private fun onAppleMusicResponse(response: Either<Error, List<ApplePlayList>>) {
        when (response) {
            is Either.Right -> onAppleMusicResponseSuccess(response.b)
            is Either.Left -> onAppleMusicResponseError(response.a)
        }
    }

    private fun onAppleMusicResponseSuccess(playlists: List<ApplePlayList>) {
        // nothing to do on success
    }

    /**
     * Other error types and other NonRetryable codes are ignored, so a 401, for example, leaves
     * the settings unchanged.
     */
    internal fun onAppleMusicResponseError(error: Error) {
        when (error) {
            is Error.NonRetryable -> {
                val errorCode = error.errorCode
                when {
                    errorCode == HttpURLConnection.HTTP_FORBIDDEN -> {
                        // Clearing happens even when the app is not installed, so playback falls
                        // back to MirrorMusic with an empty token.
                        clearAppleMusic()
                        // only fetch token again if the music app is installed
                        if (systemBridge.isPackageInstalled("com.apple.android.music")) {
                            getAppleMusicToken()
                        }
                    }
                }
            }
        }
    }

    private fun clearAppleMusic() {
        settingsRepository.apply {
            musicSource = MusicSource.MirrorMusic
            appleMusicUserToken = ""
        }
    }

    /**
     * Builds an Apple sign-in intent from the stored developer token with the start screen hidden,
     * and posts it wrapped in an Event to navEvents observers.
     */
    private fun getAppleMusicToken() {
        val intent = appleAuthenticationManager.createIntentBuilder(
            settingsRepository.appleDeveloperToken
        ).setHideStartScreen(true).build()
        navEventsInternal.value = Event(MusicSourceState.AppleMusicLoginRequest(intent))
    }

    /**
     * On failure the error is logged and the source is set to MirrorMusic; on success the token is
     * stored before the source switches to AppleMusic.
     */
    fun onAppleMusicAuthResponse(data: Intent) {
        val result = appleAuthenticationManager.handleTokenResult(data)
        if (result.isError) {
            Timber.e(IllegalStateException("Apple Music auth Failed " + result.error))
            settingsRepository.musicSource = MusicSource.MirrorMusic
        } else {
            settingsRepository.appleMusicUserToken = result.musicUserToken
            settingsRepository.musicSource = MusicSource.AppleMusic
        }
    }
}
