/*
 * Drives Feed.fm playback for a session through the player that FeedFmManager holds, and
 * republishes each started track as MusicInfo. init() subscribes to audio-settings updates, starts
 * playback, skips the current track and registers this object as play listener; clear() undoes
 * this by stopping, clearing the manager, disposing the subscription and unregistering. play()
 * remembers the content type, sets a default station override from it, then activates the selected
 * station and applies volume. musicPaused is set by pause() and cleared only when updateMusic
 * starts playback.
 */
package co.solrodor.android.player.music

import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.music.FeedFmManager
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.timberSubscribe
import fm.feed.android.playersdk.FeedAudioPlayer
import fm.feed.android.playersdk.models.Play
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class FeedFmProvider @Inject constructor(
  val feedFmManager: FeedFmManager,
  val settingsRepository: SettingsRepository
) : MusicProviderApi, FeedAudioPlayer.PlayListener {
  override fun onSkipStatusChanged(canSkip: Boolean) {
  }

  override val isMusicPaused: Boolean
    get() = musicPaused
  private var musicPaused = false

  override val source: MusicSource
    get() = MusicSource.MirrorMusic

  /**
   * Read once at construction and nullable, so each player call is null-safe and does nothing
   * without a player.
   */
  private val feedFmPlayer = feedFmManager.feedFmPlayer
  /**
   * Starts disposed so clear() can dispose it even if init() never ran.
   */
  private var feedFMDisposable: Disposable = Disposables.disposed()

  override fun pause() {
    feedFmPlayer?.pause()
    musicPaused = true
  }

  override fun resume() {
    // Re-runs play with the last content type, which also resets the station override.
    play(sessionContentType)
  }

  override fun init() {
    listenForAudioChanges()
    play(sessionContentType)
    feedFmPlayer?.skip()
    feedFmPlayer?.addPlayListener(this)
  }

  private var sessionContentType: SessionContentType? = null

  private fun setDefaultStation(sessionContentType: SessionContentType) {
    var defaultStationName: String? = null
    // Reset first, so content types with no map entry or no matching station leave no override.
    // Example: YOGA maps to "yoga", which matches a station named "Morning Yoga" ignoring case;
    // the first match in the list wins.
    settingsRepository.overrideFeedFMStation = null
    val stations = feedFmPlayer?.stationList
    DEFAULT_STATIONS[sessionContentType]
      ?.run {
        stations
          ?.find { it.name.contains(this, true) }
          ?.run {
            defaultStationName = this.name
          }
      }

    defaultStationName?.run {
      settingsRepository.overrideFeedFMStation = this
    }
  }

  override fun play(sessionContentType: SessionContentType?) {
    this.sessionContentType = sessionContentType
    sessionContentType?.run {
      setDefaultStation(sessionContentType)
    }
    updateMusic(settingsRepository.selectedFeedFMStation, true)
  }

  private fun updateMusic(feedFMStation: String?, startPlay: Boolean) {
    feedFmPlayer?.run {
      // Only a station whose name equals the setting exactly is activated; otherwise the current
      // station stays.
      val newStation = stationList?.find { it.name == feedFMStation }
      newStation?.run {
        activeStation = this
      }
    }

    // musicVolume is scaled by 0.01, so 75 becomes 0.75.
    feedFmPlayer?.volume = settingsRepository.musicVolume * VOLUME_COEFFICIENT
    if (startPlay) {
      feedFmPlayer?.play()
      musicPaused = false
    }
  }

  private fun updateMusicVolume(musicVolume: Int) {
    feedFmPlayer?.volume = (musicVolume * VOLUME_COEFFICIENT)
  }

  override fun clear() {
    feedFmPlayer?.stop()
    feedFmManager.onCleared()
    feedFMDisposable.dispose()
    feedFmPlayer?.removePlayListener(this)
  }

  override val songInfo: Observable<MusicInfo>
    get() = musicPlayingObservable

  /**
   * A PublishSubject, so subscribers get only tracks started after they subscribe.
   */
  private val musicPlayingSubject = PublishSubject.create<MusicInfo>()

  private val musicPlayingObservable: Observable<MusicInfo> = musicPlayingSubject

  private fun listenForAudioChanges() {
    feedFMDisposable = settingsRepository.audioSettingsUpdated
      .observeOn(AndroidSchedulers.mainThread())
      .timberSubscribe {
        updateMusic(
          settingsRepository.selectedFeedFMStation,
          feedFmPlayer?.state == FeedAudioPlayer.State.PLAYING
        )
        updateMusicVolume(settingsRepository.musicVolume)
      }
  }

  override fun onPlayStarted(play: Play?) {
    play?.run {
      val station = this@run.station.name
      val artist = this@run.audioFile.artist.name
      val albumTitle = this@run.audioFile.release.title
      val trackTitle = this@run.audioFile.track.title
      // Seconds to milliseconds: 183.5 s gives 183500.
      val duration = (1000.0f * this@run.audioFile.durationInSeconds).toLong()

      val songInfo = MusicInfo(
        stationOrList = station,
        artist = artist,
        albumTitle = albumTitle,
        songTitle = trackTitle,
        duration = duration,
        liked = this.audioFile.isLiked
      )

      musicPlayingSubject.onNext(songInfo)
    }
  }

  override fun onProgressUpdate(play: Play?, currentTime: Float, duration: Float) {
  }

  companion object {
    const val VOLUME_COEFFICIENT = 0.01F

    val DEFAULT_STATIONS = mapOf(
      SessionContentType.MEDITATION to "meditation", // default station for Meditation
      SessionContentType.STRETCH to "yoga", // default station for Stretch
      SessionContentType.YOGA to "yoga", // default station for Yoga
      SessionContentType.TAI_CHI to "meditation" // default station for Tai Chi
    )
  }
}
