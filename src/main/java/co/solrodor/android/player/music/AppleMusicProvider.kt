/*
 * Plays the Apple Music playlist chosen in the settings repository and keeps playback in step with
 * later settings changes. The native libraries are loaded at construction. init() must then run
 * before any other member is used, because it creates the controller they all rely on. After init,
 * two main-thread subscriptions react to audio-settings and music-volume changes by reloading the
 * playlist, switching shuffle, resuming or pausing. clear() shuts the controller down and drops
 * both subscriptions.
 */
package co.solrodor.android.player.music

import android.content.Context
import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.timberSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Apple Music provider listens to changes to settings to play the right
 * music when the playlist changes, the shuffle setting, or the volume change.
 */
@Singleton
class AppleMusicProvider @Inject constructor(
    val context: Context,
    val settingsRepository: SettingsRepository
) : MusicProviderApi {

    /**
     * Assigned only in init(); reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: AppleMusicController
    /**
     * Holds the last stored id seen by play(), even when it is empty, so the settings listener can
     * spot a playlist change.
     */
    private var playlistId: String? = null
    private var shufflingMode: Boolean = false

    init {
        // If either native library fails to load, the music source setting is switched to
        // MirrorMusic rather than letting construction fail.
        try {
            System.loadLibrary("c++_shared")
            System.loadLibrary("appleMusicSDK")
        } catch (ex: Throwable) {
            Timber.e(ex, "Could not load Apple Library")
            settingsRepository.musicSource = MusicSource.MirrorMusic
        }
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun init() {
        controller = AppleMusicController(context, settingsRepository)
        shufflingMode = settingsRepository.shuffleMusic
        listenForAudioUpdates()
        play(null)
    }

    /**
     * If the music volume is above zero and a playlist is set, play the playlist
     */
    override fun play(sessionType: SessionContentType?) {
        // A music volume of 0 skips loading and leaves playlistId unchanged, so the first later
        // change to a nonzero volume loads the playlist through the volume listener.
        if (shouldPlayMusic()) {
            playlistId = settingsRepository.applePlaylistId
            if (!playlistId.isNullOrEmpty())
                controller.playFromPlaylist(settingsRepository.applePlaylistId)
        }
    }

    override fun pause() {
        controller.pause()
    }

    override fun resume() {
        controller.play()
    }

    override fun clear() {
        controller.shutdown()
        compositeDisposable.clear()
    }

    /**
     * Listen to change of playlist, or change of shuffle mode to change the current queue
     */
    private fun listenForAudioUpdates() {

        val settingsChanges = settingsRepository.audioSettingsUpdated
            .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(settingsChanges.timberSubscribe {
            if (playlistId != settingsRepository.applePlaylistId)
                play(null)

            if (shufflingMode != settingsRepository.shuffleMusic)
                setShuffle(settingsRepository.shuffleMusic)
        })

        val musicVolumeChanges = settingsRepository.musicVolumeChange
            .observeOn(AndroidSchedulers.mainThread())
        // When the volume is above zero, an already prepared queue is resumed rather than prepared
        // again; at 0, playback pauses.
        compositeDisposable.add(musicVolumeChanges.timberSubscribe {
            if (shouldPlayMusic()) {
                if (controller.hasLoadedPlaylist)
                    controller.play()
                else
                    play(null)
            } else {
                pause()
            }
        })
    }

    override val source: MusicSource
        get() = MusicSource.AppleMusic

    override val songInfo: Observable<MusicInfo>
        get() = controller.musicPlayingObservable

    override val isMusicPaused: Boolean get() = controller.isMusicPaused

    /**
     * Updates Apple Music controller to set shuffle
     */
    private fun setShuffle(shuffle: Boolean) {
        shufflingMode = shuffle
        controller.setShuffleMode(shuffle)
    }

    private fun shouldPlayMusic() = settingsRepository.musicVolume > 0
}
