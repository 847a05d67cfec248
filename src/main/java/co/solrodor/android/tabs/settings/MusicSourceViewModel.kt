/*
 * Maintains the list of music sources offered to the user and the currently selected source, and
 * posts each change as navigation events. The list starts with Mirror Music and Apple Music. Apple
 * Music is added or removed by the supported-music-type stream, the connected mirror's proto
 * version and the remote config flag. Each of these changes ends in updateList. Picking Apple
 * Music needs a stored user token; without one it starts the token flow or opens the app's Play
 * Store page. After a token arrives, playlists are fetched and the first playlist's id is saved. A
 * token error clears Apple Music state and retries the login at most once.
 */
package co.solrodor.android.tabs.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import co.solrodor.android.SystemBridge
import co.solrodor.android.analytics.events.uipreferences.MusicChannelChange
import co.solrodor.android.config.RemoteConfigRepository
import co.solrodor.android.fitnesssession.modals.audio.AllowedMusicOptions
import co.solrodor.android.fitnesssession.modals.audio.AppleMusicErrorState
import co.solrodor.android.fitnesssession.modals.audio.MusicAuthViewModel
import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.music.model.AppleMusicRepository
import co.solrodor.android.music.model.Error
import co.solrodor.android.music.model.applemusic.ApplePlayList
import co.solrodor.android.proto.MirrorState
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.tabs.settings.viewholder.MusicSourceItemModelFactory
import co.solrodor.android.ui.ScreenSource
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.Event
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.Version
import co.solrodor.android.util.timberSubscribe

import com.apple.android.sdk.authentication.AuthenticationManager
import com.solrodor.proto.MusicType

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class MusicSourceViewModel @Inject constructor(
  private val settingsRepository: SettingsRepository,
  private val remoteConfig: RemoteConfigRepository,
  private val analyticsManager: AnalyticsManager,
  appleAuthenticationManager: AuthenticationManager,
  private val modelFactory: MusicSourceItemModelFactory,
  private val socketManager: MirrorSocketManager,
  private val systemBridge: SystemBridge,
  private val appleMusicRepository: AppleMusicRepository
) : MusicAuthViewModel(appleAuthenticationManager, settingsRepository, systemBridge) {

  /**
   * Shared by every subscription in create and by onSupportedFeatureResponse; being a set,
   * repeated adds of AppleMusic leave a single entry.
   */
  private val musicSources: MutableSet<MusicSource> =
    mutableSetOf(MusicSource.MirrorMusic, MusicSource.AppleMusic)

  // This will be null if allowedMusicSources was not called with an non null option
  // it could then be used as a flag to know if the calling class would like us to only accept certain sources.
  private var allowedMusicSources: Set<MusicSource>? = null

  /**
   * A blank token, including one of only whitespace, counts as no token.
   */
  private val hasAppleToken: Boolean get() = settingsRepository.appleMusicUserToken.isNotBlank()

  /**
   * Posts Event(true) when Apple Music is selected without a saved playlist id, or when the
   * settings screen gets an empty playlist list.
   */
  private val _noPlaylistEvent = MutableLiveData<Event<Boolean>>()
  val noPlaylistEvent: LiveData<Event<Boolean>> = _noPlaylistEvent

  // Only prompt for the Apple Music login once after a user token error
  private var hasShownAppleMusicLogin = false
  /**
   * Must be set through setScreenSource before musicSource is assigned or playlists return,
   * because both read it and lateinit throws if it is unset.
   */
  private lateinit var screenSource: ScreenSource

  /**
   * The setter tracks the change before writing, so the getter still returns the old value;
   * swapping the two lines would record the new value as both old and new.
   */
  var musicSource: MusicSource
    get() = settingsRepository.musicSource
    set(value) {
      analyticsManager.track(MusicChannelChange(musicSource, value, screenSource))
      settingsRepository.musicSource = value
    }

  /**
   * Only the remote config branch in create consults this restriction.
   */
  fun setAllowedMusicSources(allowedMusicOptions: AllowedMusicOptions) {
    allowedMusicSources = allowedMusicOptions.musicSources
  }

  /**
   * Adds four subscriptions to compositeDisposable, so calling it again would subscribe twice.
   */
  fun create() {
    compositeDisposable.add(
      settingsRepository
        .supportedMusicTypes
        .observeOn(AndroidSchedulers.mainThread())
        .timberSubscribe(::onSupportedFeatureResponse)
    )
    // Removes AppleMusic when a connected mirror reports a version older than
    // APPLE_MUSIC_SUPPORTED_PROTO_VERSION by Version ordering; a later supported-types emission
    // containing APPLE_MUSIC can add it back.
    compositeDisposable.add(
      socketManager.mirrorState.filter { mirrorState ->
        mirrorState is MirrorState.Connected && Version(mirrorState.protoVersion) < Version(
          APPLE_MUSIC_SUPPORTED_PROTO_VERSION
        )
      }
        .observeOn(AndroidSchedulers.mainThread())
        .timberSubscribe { musicSources.removeIf { it == MusicSource.AppleMusic }; updateList() }
    )

    // reselect the current source whenever the audio settings change
    compositeDisposable.add(
      settingsRepository.audioSettingsUpdated
        .observeOn(AndroidSchedulers.mainThread())
        .timberSubscribe { navEventsInternal.value = Event(MusicSourceState.SelectMusicSource(musicSource)) }
    )

    // The set is changed inside map, before observeOn, so it runs on remoteConfig's emission
    // thread and only updateList runs on main. For example, enabled with allowed sources
    // {MirrorMusic} removes Apple Music. If it was selected, the selection falls back to
    // MirrorMusic through the setter, which also tracks analytics. The true result only signals
    // that a refresh is needed.
    compositeDisposable.add(
      remoteConfig.isAppleMusicEnabled
        .map { isEnabled ->
          // check if we are not setting allowed music sources OR AppleMusic is an allowed music source
          if (isEnabled &&
            (null == allowedMusicSources || allowedMusicSources!!.contains(MusicSource.AppleMusic))
          ) {
            musicSources.add(MusicSource.AppleMusic)
          } else {
            musicSources.removeIf { it == MusicSource.AppleMusic }

            if (musicSource == MusicSource.AppleMusic) {
              musicSource = MusicSource.MirrorMusic
            }
          }
          true
        }
        .observeOn(AndroidSchedulers.mainThread())
        .timberSubscribe { updateList() }
    )
  }

  /**
   * Re-posts the list so the selection reflects settings changed while the screen was away.
   */
  fun onStart() {
    updateList()
  }

  fun onResume() {
    updateList()
  }

  fun onCloseClick() {
    navEventsInternal.value = Event(MusicSourceState.Finish)
  }

  fun setScreenSource(screenSource: ScreenSource) {
    this.screenSource = screenSource
  }

  private fun onSupportedFeatureResponse(types: List<MusicType>) {
    if (types.contains(MusicType.APPLE_MUSIC)) {
      musicSources.add(MusicSource.AppleMusic)
    } else {
      musicSources.removeIf { it == MusicSource.AppleMusic }
    }
    updateList()
  }

  /**
   * Builds items from a snapshot of the set and the current selection, with onItemClick as each
   * item's click handler.
   */
  private fun updateList() {
    navEventsInternal.value =
      Event(
        MusicSourceState.MusicSourcesUpdatedState(
          modelFactory.makeMusicSourceList(
            musicSources.toList(),
            musicSource,
            ::onItemClick
          )
        )
      )
  }

  /**
   * Any other source is ignored.
   */
  private fun onItemClick(musicSource: MusicSource) {
    when (musicSource) {
      MusicSource.MirrorMusic -> {
        this.musicSource = MusicSource.MirrorMusic
      }
      MusicSource.AppleMusic -> {
        onAppleMusicClick()
      }
      else -> {}
    }
  }

  /**
   * A stored token selects Apple Music at once; without one, an installed app starts the token
   * flow, otherwise a Play Store intent is posted.
   */
  private fun onAppleMusicClick() {
    if (hasAppleToken) {
      musicSource = MusicSource.AppleMusic
      if (settingsRepository.applePlaylistId.isNullOrEmpty()) {
        _noPlaylistEvent.value = Event(true)
      }
    } else  {
      if (systemBridge.isPackageInstalled(APPLE_MUSIC_PACKAGE)) {
        getAppleMusicToken()
      } else {
        navEventsInternal.value =
          Event(MusicSourceState.StartActivity(systemBridge.getGooglePlayIntent(APPLE_MUSIC_PACKAGE)))
      }
    }
  }

  /**
   * Once a user token is obtained, playlists are fetched right away.
   */
  override fun onSuccessfulUserToken() {
    fetchAppleMusic()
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
      is Either.Right -> response.b.onAppleMusicResponseSuccess()
      is Either.Left -> onAppleMusicResponseError(response.a)
    }
  }

  /**
   * An empty list posts noPlaylistEvent only on the settings screen. On other screens firstOrNull
   * yields null, so nothing is stored. Otherwise only the first playlist's globalId is saved.
   */
  private fun List<ApplePlayList>.onAppleMusicResponseSuccess() {
    if (isEmpty()) {
      if (screenSource == ScreenSource.SETTINGS) {
        _noPlaylistEvent.value = Event(true)
        return
      }
    }
    firstOrNull()?.let { playlist ->
      settingsRepository.applePlaylistId = playlist.attributes.playParams.globalId!!
    }
  }

  /**
   * Every error raises AppleMusicErrorState. Only a NonRetryable error with code 403 clears Apple
   * Music state and, if the app is installed, restarts the token flow. Because
   * hasShownAppleMusicLogin is never reset, that restart happens at most once per view model.
   */
  private fun onAppleMusicResponseError(error: Error) {
    raiseErrorEvent(AppleMusicErrorState)
    if (error is Error.NonRetryable) {
      if (error.errorCode == APPLE_MUSIC_USER_TOKEN_ERROR) {
        clearAppleMusic()
        if(systemBridge.isPackageInstalled(APPLE_MUSIC_PACKAGE) && !hasShownAppleMusicLogin) {
          getAppleMusicToken()
          hasShownAppleMusicLogin = true
        }
      }
    }
  }

  companion object {
     /**
      * Package name used both for install checks and for the Play Store intent.
      */
     const val APPLE_MUSIC_PACKAGE = "com.apple.android.music"
     const val APPLE_MUSIC_SUBSCRIPTION_ERROR = 401
     const val APPLE_MUSIC_USER_TOKEN_ERROR = 403
    // Devices on an older proto version can't play Apple Music, so it isn't offered for them
    private const val APPLE_MUSIC_SUPPORTED_PROTO_VERSION = "0.0.5"

  }
}
