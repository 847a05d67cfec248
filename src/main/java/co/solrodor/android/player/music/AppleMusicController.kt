package co.solrodor.android.player.music

import android.content.Context
import co.solrodor.android.util.SettingsRepository
import com.apple.android.music.playback.controller.MediaPlayerController
import com.apple.android.music.playback.controller.MediaPlayerControllerFactory
import com.apple.android.music.playback.model.MediaPlayerException
import com.apple.android.music.playback.model.PlayerQueueItem
import com.apple.android.music.playback.queue.CatalogPlaybackQueueItemProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * A MediaPlayerController listener that handles communication with the Apple Music API for
 * streaming songs on a mobile device. When initialized, will start listening for media playback
 * changes and set shuffle mode to the device setting.
 *
 * Playback will start automatically once the queue has been loaded.
 */

class AppleMusicController(
    val context: Context,
    val settingsRepository: SettingsRepository
) : MediaPlayerController.Listener {

    /**
     * Set true only by playFromPlaylist and never reset, not even by stop or shutdown.
     */
    var hasLoadedPlaylist = false
        private set

    private var playerController: MediaPlayerController

    /**
     * Changed only by playback state callbacks. State 1 clears it, state 2 sets it, and other
     * states leave it as it was.
     */
    var isMusicPaused: Boolean = false

    /**
     * Subscribers get only songs that change after they subscribe. The current song is not
     * replayed.
     */
    private val musicPlayingSubject: PublishSubject<MusicInfo> = PublishSubject.create()
    val musicPlayingObservable: Observable<MusicInfo> = musicPlayingSubject

    private var desiredShuffleMode: Int

    init {
        playerController = MediaPlayerControllerFactory.createLocalController(
            context,
            AppleMusicTokenProvider(settingsRepository)
        )
        playerController.addListener(this)
        // Seeded from the stored setting so the first queue uses the user's shuffle choice.
        desiredShuffleMode = if (settingsRepository.shuffleMusic)
            SHUFFLE_ON
        else
            SHUFFLE_OFF
    }

    /**
     * Method for wrapping Apple Music playlist loading
     * Creates a builder with the playlist id and prepares the queue with the desired shuffle
     * mode, starting playback immediately.
     */
    fun playFromPlaylist(mediaId: String) = synchronized(this) {
        val builder = CatalogPlaybackQueueItemProvider.Builder()
        // 2 = playlist container type
        builder.containers(2, mediaId)
        // Shuffle is set on the new queue and on the player. The player call is skipped when it
        // already matches.
        builder.shuffleMode(desiredShuffleMode)

        if (playerController.getShuffleMode() != desiredShuffleMode)
            playerController.setShuffleMode(desiredShuffleMode)

        // Passing true starts playback as soon as the queue is prepared. The flag is set only
        // after this call returns.
        playerController.prepare(builder.build(), true)
        hasLoadedPlaylist = true
    }

    /**
     * Simple wrapper for calls to playerController.play()
     */
    fun play() = synchronized(this) {
        playerController.play()
    }

    /**
     * Simple wrapper for calls to playerController.pause()
     */
    fun pause() = synchronized(this) {
        playerController.pause()
    }

    /**
     * Full shutdown of playerController, including stopping of song and removal of listener.
     */
    fun shutdown() = synchronized(this) {
        // Playback is stopped before the controller is released.
        stop()
        playerController.release()
        playerController.removeListener(this)
    }

    /**
     * Simple wrapper for calls to playerController.stop()
     */
    fun stop() = synchronized(this) {
        playerController.stop()
    }

    /**
     * Updates saved shuffle mode and calls through to PlayerController
     */
    fun setShuffleMode(shuffle: Boolean) = synchronized(this) {
        desiredShuffleMode = if (shuffle) SHUFFLE_ON else SHUFFLE_OFF
        playerController.setShuffleMode(desiredShuffleMode)
    }

    /**
     * Publishes the metadata of the new current song to musicPlayingSubject
     */
    override fun onCurrentItemChanged(
        mediaPlayerController: MediaPlayerController,
        previousItem: PlayerQueueItem?,
        currentItem: PlayerQueueItem?
    ) {
        // Either item may be null. A null item is logged as UNKNOWN.
        val oldTitle = if (previousItem != null) previousItem.item.title else "UNKNOWN"
        val newTitle = if (currentItem != null) currentItem.item.title else "UNKNOWN"
        Timber.d("onCurrentItemChanged %s -> %s", oldTitle, newTitle)
        // A null current item publishes nothing, so subscribers keep the last song they saw.
        if (currentItem != null) {
            val artist = currentItem.item.artistName
            val album = currentItem.item.albumTitle
            val song = currentItem.item.title
            val genre = currentItem.item.genreName
            val duration = currentItem.item.duration
            musicPlayingSubject.onNext(MusicInfo(genre, artist, album, song, duration, false))
        }
    }

    /**
     * Flags the music as paused or playing; when playing, sets repeat mode and restores the
     * desired shuffle mode if it differs
     */
    override fun onPlaybackStateChanged(
        mediaPlayerController: MediaPlayerController,
        oldPlaybackState: Int,
        newPlaybackState: Int
    ) {
        // Other states are ignored, so isMusicPaused keeps its last value.
        when (newPlaybackState) {
            // playing
            1 -> {
                isMusicPaused = false
                // repeat all
                mediaPlayerController.setRepeatMode(2)
                // Runs on every change to playing, so a shuffle mode the player drifted to is
                // replaced by the stored setting.
                if (desiredShuffleMode != mediaPlayerController.getShuffleMode())
                    // Goes through setShuffleMode, which also updates desiredShuffleMode under the
                    // same lock.
                    setShuffleMode(settingsRepository.shuffleMusic)
            }
            // paused
            2 -> isMusicPaused = true
        }
    }

    /**
     * Handles any errors that the MediaPlayerController API returns by logging them with Timber.
     */
    override fun onPlaybackError(
        mediaPlayerController: MediaPlayerController,
        error: MediaPlayerException
    ) {
        Timber.e("Apple Music Playback ERROR $error")
    }

    /**
     * The remaining callbacks are required by the listener interface and do nothing here.
     */
    override fun onMetadataUpdated(
        mediaPlayerController: MediaPlayerController,
        updatedItem: PlayerQueueItem
    ) {
    }

    override fun onBufferingStateChanged(
        mediaPlayerController: MediaPlayerController,
        isBuffering: Boolean
    ) {
    }

    override fun onItemEnded(
        mediaPlayerController: MediaPlayerController,
        endedItem: PlayerQueueItem,
        timeEnded: Long
    ) {
    }

    override fun onPlaybackQueueChanged(
        mediaPlayerController: MediaPlayerController,
        newPlaybackQueue: MutableList<PlayerQueueItem>
    ) {
    }

    override fun onPlaybackQueueItemsAdded(
        mediaPlayerController: MediaPlayerController,
        positionAdded: Int,
        mergeOffset: Int,
        queueLength: Int
    ) {
    }

    override fun onPlaybackRepeatModeChanged(
        mediaPlayerController: MediaPlayerController,
        repeatMode: Int
    ) {
    }

    override fun onPlaybackShuffleModeChanged(
        mediaPlayerController: MediaPlayerController,
        shuffleMode: Int
    ) {
    }

    override fun onPlaybackStateUpdated(mediaPlayerController: MediaPlayerController) {
    }

    override fun onPlayerStateRestored(mediaPlayerController: MediaPlayerController) {
    }

    companion object {
        private const val SHUFFLE_OFF = 0
        private const val SHUFFLE_ON = 1
    }
}
