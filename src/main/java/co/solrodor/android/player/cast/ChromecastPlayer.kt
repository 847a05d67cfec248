/*
 * Plays workout streams on a Cast device through ExoPlayer's CastPlayer, behind the PlayerProvider
 * interface. init must run first: it gets the shared CastContext, builds the player and registers
 * listeners. When a session becomes available, init's listener passes the remote media client to
 * the ComponentListener and the device name to initListener. Playback calls go to the player,
 * volume calls go to the current session, and lastVolume holds the level that setVolume, mute,
 * unmute and the cast listener share. release removes what init registered.
 */
package co.solrodor.android.player.cast

import android.content.Context
import android.net.Uri
import co.solrodor.android.player.ComponentListener
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.images.WebImage
import timber.log.Timber

class ChromecastPlayer(
    val context: Context,
    private val initListener: (String?) -> Unit,
    private val startListener: () -> Unit,
    private val endListener: () -> Unit
) : PlayerProvider {

    private var castPlayer: CastPlayer? = null
    private val sessionListener = ChromecastSessionListener(startListener, endListener)
    private var session: CastSession? = null
    private var castContext: CastContext? = null
    private var lastVolume: Double? = null
    private lateinit var componentListener: ComponentListener
    private val castListener = object : Cast.Listener() {
        override fun onVolumeChanged() {
            super.onVolumeChanged()
            session?.volume?.takeIf { it > 0.0 }?.let { lastVolume = it }
        }
    }

    override fun init(componentListener: ComponentListener): BasePlayer? {
        Timber.i("Chromecast init")
        this.componentListener = componentListener
        // The CastContext is looked up only while the field is null; if the lookup throws, it
        // stays null, this call returns null and the next init tries again.
        if (castContext == null) {
            castContext = try {
                CastContext.getSharedInstance(context)
            } catch (e: Throwable) {
                Timber.e(e, "Exception initializing CastContext")
                null
            }
        }

        // A local copy lets the null check smart-cast, which the var property does not allow.
        val castContext = castContext

        // The player and its listeners are set up only once; later init calls return the existing
        // player.
        if (castContext != null && castPlayer == null) {
            castPlayer = CastPlayer(castContext)
            castContext.sessionManager?.addSessionManagerListener(sessionListener)
            castPlayer?.setSessionAvailabilityListener(
                object : SessionAvailabilityListener {
                    override fun onCastSessionAvailable() {
                        // Non-zero volume changes reported by the device are kept in lastVolume,
                        // which setVolume and unmute restore.
                        session?.removeCastListener(castListener)
                        session = castContext.sessionManager?.currentCastSession
                        session?.addCastListener(castListener)
                        componentListener.remoteMediaClient = session?.remoteMediaClient
                        initListener.invoke(session?.castDevice?.friendlyName)
                    }

                    override fun onCastSessionUnavailable() {
                        Timber.e("Cast session is unavailable")
                    }
                }
            )
            castPlayer?.addListener(componentListener)
        }
        return castPlayer
    }

    override fun hideCaptions() {
        return
    }

    override fun showCaptions() {
        return
    }

    override fun setMediaItem(streamItem: WorkoutStreamItem, position: Long?) {
        // When not playing, a one-item queue is loaded at index 0 with repeat off; while playing,
        // the current item stays and only the position changes. A null position falls back to the
        // item's own position.
        if (castPlayer?.isPlaying != true) {
            castPlayer?.loadItems(
                arrayOf(makeMediaQueueItem(streamItem)),
                0,
                position ?: streamItem.position,
                Player.REPEAT_MODE_OFF
            )
        } else {
            castPlayer?.seekTo(position ?: streamItem.position)
        }
    }

    override fun play() {
        castPlayer?.playWhenReady = true
    }

    override fun pause() {
        castPlayer?.playWhenReady = false
    }

    /**
     * Once lastVolume is set, the argument is not used and lastVolume is sent again; e.g.
     * setVolume(50) sends 50 × 0.01 = 0.5, and a later setVolume(80) sends 0.5 again.
     */
    override fun setVolume(volume: Int) {
        if (lastVolume != null) {
            lastVolume?.let { session?.volume = it }
        } else {
            session?.volume = volume * VOLUME_COEFFICIENT
            lastVolume = session?.volume
        }
    }

    override fun mute() {
        // Saves the current level before zeroing it, so unmute can restore it.
        lastVolume = session?.volume
        session?.volume = 0.0
    }

    override fun unmute() {
        // Does nothing without a session or a saved level.
        session?.let { session ->
            lastVolume?.let { session.volume = it }
        }
    }

    override fun getCurrentPosition(): Long {
        // Needs init to have created castPlayer; otherwise this throws NullPointerException.
        return castPlayer!!.currentPosition
    }

    override fun playExercise(streamItem: WorkoutStreamItem, instructorVolume: Int?, position: Long?) {
        // The volume is set before the media loads; a null instructorVolume leaves it unchanged.
        instructorVolume?.let { volume ->
            setVolume(volume)
        }
        setMediaItem(streamItem, position)
    }

    override fun release() {
        castContext?.sessionManager?.removeSessionManagerListener(sessionListener)
        session?.removeCastListener(castListener)
        castPlayer?.setSessionAvailabilityListener(null)
        castPlayer?.removeListener(componentListener)
        castPlayer?.release()
    }

    /**
     * Builds movie metadata with title, subtitle and one image, wrapped as a buffered DASH stream
     * addressed by the item's uri.
     */
    private fun makeMediaQueueItem(streamItem: WorkoutStreamItem): MediaQueueItem {
        val movieMetadata = com.google.android.gms.cast.MediaMetadata(
            com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE
        )
        movieMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, streamItem.title)
        movieMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, streamItem.subtitle)
        movieMetadata.addImage(WebImage(Uri.parse(streamItem.image)))

        val mediaItem = MediaInfo.Builder(streamItem.uri.toString())
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("application/dash+xml")
            .setMetadata(movieMetadata)
            .build()

        return MediaQueueItem.Builder(mediaItem).build()
    }

    companion object {
        /**
         * Scales an integer volume to Cast's 0.0 to 1.0 level, so 100 maps to 1.0.
         */
        const val VOLUME_COEFFICIENT = 0.01
    }
}
