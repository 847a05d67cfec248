/*
 * Receives ExoPlayer playback, renderer and analytics callbacks and turns the playback-state ones
 * into PlayerState values published through LiveData. When a RemoteMediaClient is attached, an
 * idle state whose idle reason is "finished" also counts as the end of playback. Dropped frames
 * are logged as errors, and the other renderer callbacks here do nothing.
 */
package co.solrodor.android.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import timber.log.Timber

class ComponentListener : Player.EventListener, VideoRendererEventListener, AudioRendererEventListener,
    AnalyticsListener {
    /**
     * Set from outside while casting. While it is null, STATE_IDLE never changes playerState.
     */
    var remoteMediaClient: RemoteMediaClient? = null

    /**
     * Written through .value, which LiveData only allows on the main thread, so these callbacks
     * must arrive there.
     */
    private val playerStateInternal: MutableLiveData<PlayerState> = MutableLiveData()
    val playerState: LiveData<PlayerState> = playerStateInternal

    /**
     * Used only to label debug log lines. Any state missing from this map is logged as unknown.
     */
    private val stateMap: Map<Int, String> = mapOf(
        Player.STATE_IDLE to "ExoPlayer.STATE_IDLE",
        Player.STATE_BUFFERING to "ExoPlayer.STATE_BUFFERING",
        Player.STATE_READY to "ExoPlayer.STATE_READY",
        Player.STATE_ENDED to "ExoPlayer.STATE_ENDED"
    )

    // Player.EventListener implementation.
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // STATE_BUFFERING emits nothing, so observers keep the last Ready or Ended value while the
        // player rebuffers.
        when {
            playbackState == Player.STATE_ENDED -> playerStateInternal.value = PlayerState.Ended
            playbackState == Player.STATE_IDLE -> remoteMediaClient?.let {
                // A remote session that went idle because its media finished is reported as Ended,
                // the same as local STATE_ENDED. Any other idle reason emits nothing.
                if (it.idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                    playerStateInternal.value = PlayerState.Ended
                }
            }
            playbackState == Player.STATE_READY -> playerStateInternal.value = PlayerState.Ready
        }

        Timber.d("changed state to " + stateMap.getOrDefault(playbackState, "ExoPlayer.UNKNOWN_STATE") + " playWhenReady: " + playWhenReady)
    }

    // VideoRendererEventListener implementation.
    override fun onVideoEnabled(counters: DecoderCounters) {
    }

    override fun onVideoDecoderInitialized(decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
    }

    override fun onVideoInputFormatChanged(format: Format) {
    }

    override fun onDroppedFrames(count: Int, elapsedMs: Long) {
        // Wrapping the numbers in an exception gives the error log the frame count, the elapsed
        // time and a stack trace.
        Timber.e(DroppedFramesException(count, elapsedMs))
    }

    fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
    }

    override fun onVideoDisabled(counters: DecoderCounters) {
    }

    // AudioRendererEventListener implementation.
    override fun onAudioEnabled(counters: DecoderCounters) {
    }

    fun onAudioSessionId(audioSessionId: Int) {
    }

    override fun onAudioDecoderInitialized(decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
    }

    override fun onAudioInputFormatChanged(format: Format) {
    }

    override fun onAudioUnderrun(bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
    }

    override fun onAudioDisabled(counters: DecoderCounters) {
    }
}
