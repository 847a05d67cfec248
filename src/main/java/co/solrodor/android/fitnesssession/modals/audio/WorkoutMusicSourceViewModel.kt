/*
 * Decides which music sources a workout can use, publishes the current one, loads the matching
 * station or playlist list, and stores the user's choices. start() always offers MirrorMusic, adds
 * AppleMusic only when every check passes, then emits the stored source through musicSource.
 * fetchFeedFm() and fetchAppleMusic() both write into the single stationData stream, and Apple
 * failures become error states. Each save method writes to SettingsRepository and then calls
 * sendPreferencesToMirror(). setAllowedMusicSources() should run before start(), because the
 * filter reads musicSources when the remote flag emits.
 */
package co.solrodor.android.fitnesssession.modals.audio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import co.solrodor.android.SystemBridge
import co.solrodor.android.analytics.events.uipreferences.MusicChannelChange
import co.solrodor.android.analytics.events.uipreferences.UIActionEvents
import co.solrodor.android.config.RemoteConfigRepository
import co.solrodor.android.music.FeedFmManager
import co.solrodor.android.music.MusicStationData
import co.solrodor.android.music.model.AppleMusicRepository
import co.solrodor.android.music.model.Error as AppleMusicError
import co.solrodor.android.music.model.applemusic.ApplePlayList
import co.solrodor.android.ui.ScreenSource
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.Event
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.timberSubscribe

import com.apple.android.sdk.authentication.AuthenticationManager

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class WorkoutMusicSourceViewModel @Inject constructor(
    val settingsRepository: SettingsRepository,
    private val feedFmManager: FeedFmManager,
    private val appleMusicRepository: AppleMusicRepository,
    private val remoteConfig: RemoteConfigRepository,
    private val analyticsManager: AnalyticsManager,
    private val systemBridge: SystemBridge,
    appleAuthenticationManager: AuthenticationManager
) : MusicAuthViewModel(appleAuthenticationManager, settingsRepository, systemBridge) {

    /**
     * Written only by start()'s subscriber, so it stays false until the first remote-config value
     * arrives on the main thread.
     */
    var isAppleMusicEnabled = false
    /**
     * Null means no restriction, so Apple Music can still be offered; a set without AppleMusic,
     * including an empty set, excludes it.
     */
    var musicSources: Set<MusicSource>? = null

    private val _stationData = MutableLiveData<MusicStationData>()
    val stationData: LiveData<MusicStationData> = _stationData

    private val _musicSource = MutableLiveData<MusicSource>()
    val musicSource: LiveData<MusicSource> = _musicSource

    /**
     * One-shot event, raised only when Apple Music answers successfully with zero playlists.
     */
    private val _noPlaylistEvent = MutableLiveData<Event<Boolean>>()
    val noPlaylistEvent: LiveData<Event<Boolean>> = _noPlaylistEvent

    /**
     * Reported as the screen name in MusicChannelChange analytics.
     */
    var screenSource = ScreenSource.IN_WORKOUT

    fun start() {
        compositeDisposable.add(
            remoteConfig.isAppleMusicEnabled
                .map {
                    // Apple Music is offered only when enabled remotely, authorized, allowed and installed
                    val musicSources = mutableListOf<MusicSource>(MusicSource.MirrorMusic)
                    // Example: the flag is true and both tokens are set, but musicSources is
                    // {MirrorMusic}; the contains check fails, so the list stays [MirrorMusic].
                    if (it
                        && settingsRepository.appleMusicUserToken
                            .isNotBlank()
                        && settingsRepository.appleDeveloperToken
                            .isNotBlank()
                        && (this.musicSources == null || this.musicSources.orEmpty()
                            .contains(MusicSource.AppleMusic))
                        && systemBridge.isPackageInstalled("com.apple.android.music")
                    ) {
                        musicSources.add(MusicSource.AppleMusic)
                    }
                    musicSources
                }
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { sources ->
                    isAppleMusicEnabled = sources.contains(MusicSource.AppleMusic)

                    // A stored AppleMusic choice that is no longer offered is reset to
                    // MirrorMusic, so the value emitted below is always a source in the offered
                    // list.
                    if (currentMusicSource == MusicSource.AppleMusic && !isAppleMusicEnabled) {
                        settingsRepository.musicSource =
                            MusicSource.MirrorMusic
                    }

                    // Reads the getter after the possible reset, so observers receive the
                    // corrected source.
                    _musicSource.value = currentMusicSource
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // A disposed CompositeDisposable also disposes anything added later, so start() or the
        // fetch methods have no lasting effect after this call.
        compositeDisposable.dispose()
    }

    fun getFeedFMStation(): String {
        return settingsRepository.selectedFeedFMStation
    }

    fun saveFeedFmStation(name: String) {
        // Tracked before the write so that preChange still holds the old station.
        analyticsManager.track(
            currentEvent = UIActionEvents(
                preChange = settingsRepository.feedFmStation,
                postChange = name,
                uiEvent = UIActionEvents.Companion.Change.MUSIC_PLAYLIST
            )
        )
        settingsRepository.feedFmStation = name
        settingsRepository.sendPreferencesToMirror()
    }

    fun getAppleStationId(): String {
        return settingsRepository.applePlaylistId
    }

    fun saveApplePlaylist(playlist: ApplePlayList) {
        val currentApplePlaylistName = playlist.attributes.name
        // globalId may be null; it is stored as an empty string below.
        val currentApplePlaylistId = playlist.attributes.playParams.globalId

        analyticsManager.track(
            currentEvent = UIActionEvents(
                preChange = settingsRepository.applePlaylistName,
                postChange = currentApplePlaylistName,
                uiEvent = UIActionEvents.Companion.Change.MUSIC_PLAYLIST
            )
        )
        settingsRepository.applePlaylistName =
            currentApplePlaylistName
        settingsRepository.applePlaylistId =
            currentApplePlaylistId.orEmpty()
        settingsRepository.sendPreferencesToMirror()
    }

    fun getMusicShuffle(): Boolean {
        // Example: shuffleMusic is true but the source is MirrorMusic, so this returns false.
        return settingsRepository.shuffleMusic && getMusicShuffleEnabled()
    }

    fun getMusicShuffleEnabled(): Boolean {
        return settingsRepository.musicSource != MusicSource.MirrorMusic
    }

    private val currentMusicSource: MusicSource
        get() {
            return settingsRepository.musicSource
        }

    fun saveMusicShuffle(shuffle: Boolean) {
        settingsRepository.shuffleMusic = shuffle
        settingsRepository.sendPreferencesToMirror()
    }

    fun updateMusicSource(musicSource: MusicSource) {
        // Selecting the current source again does nothing and logs no analytics. This method only
        // persists the choice; the musicSource LiveData changes only when start() runs again.
        if (musicSource != currentMusicSource) {
            analyticsManager.track(
                currentEvent = MusicChannelChange(
                    oldSource = currentMusicSource,
                    newSource = musicSource,
                    screenName = screenSource
                )
            )
            settingsRepository.musicSource = musicSource
        }
    }

    fun setAllowedMusicSources(allowedMusicOptions: AllowedMusicOptions) {
        musicSources = allowedMusicOptions.musicSources
    }

    /**
     * Every call adds another subscription to the same disposable, and each emission replaces
     * stationData with Feed.fm data.
     */
    fun fetchFeedFm() {
        compositeDisposable.add(
            feedFmManager.feedFmStationObservable
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { stationData ->
                    _stationData.value = MusicStationData.FeedFmData(stationList = stationData)
                }
        )
    }

    /**
     * The response is handled on the main thread because the handlers set LiveData values
     * directly.
     */
    fun fetchAppleMusic() {
        compositeDisposable.add(
            appleMusicRepository.fetchPlaylists()
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe(::onAppleMusicResponse)
        )
    }

    /**
     * Right carries the playlists and Left carries the failure.
     */
    private fun onAppleMusicResponse(response: Either<AppleMusicError, List<ApplePlayList>>) {
        when (response) {
            is Either.Right -> onAppleMusicResponseSuccess(response.b)
            is Either.Left -> onAppleMusicResponseError(response.a)
        }
    }

    private fun onAppleMusicResponseSuccess(playlists: List<ApplePlayList>) {
        // An empty list is still published, so the UI clears any earlier list before the
        // no-playlist event fires.
        _stationData.value = MusicStationData.AppleMusicData(appleMusicPlayList = playlists)
        if (playlists.isEmpty()) {
            _noPlaylistEvent.value = Event(true)
        }
    }

    internal fun onAppleMusicResponseError(error: AppleMusicError) {
        // Only a non-retryable 401 maps to the expired-subscription state. Any other failure,
        // including a retryable 401, gets the generic error state.
        if (error is AppleMusicError.NonRetryable && error.errorCode == 401){
            raiseErrorEvent(AppleMusicExpiredSubscriptionState)
        } else {
            raiseErrorEvent(AppleMusicErrorState)
        }
        // Runs after either error state is raised, so the base class handling applies to every
        // Apple Music failure.
        onAppleMusicError(error)
    }

    companion object {
        private const val DEFAULT_ID = ""
    }
}
