/*
 * Wraps an ExoPlayer instance for on-device playback of workout streams. Live items get HLS
 * sources, other items get DASH sources, and either can be looped. init must run first: it creates
 * the track selector and the player that every other method reads, and it registers the listener
 * that release later removes. The caption methods rewrite the selector's parameters for renderer
 * 2. mute, unmute and setVolume share lastVolume, so a volume set while muted is held back until
 * unmute.
 */
package co.solrodor.android.player.cast

import android.content.Context

import co.solrodor.android.player.ComponentListener

import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util

import timber.log.Timber

class LocalPlayer(private val context: Context) : PlayerProvider {
    private lateinit var player: SimpleExoPlayer
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var componentListener: ComponentListener
    /**
     * Non-null only while muted. It holds the volume to restore, already scaled by
     * VOLUME_COEFFICIENT.
     */
    private var lastVolume: Float? = null

    override fun init(componentListener: ComponentListener): BasePlayer {
        val factory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(context, factory)
        // Renderer index 2 is the text (subtitle) renderer
        val parameters = DefaultTrackSelector.ParametersBuilder(context)
            .setRendererDisabled(2, false)
            .setAllowAudioMixedMimeTypeAdaptiveness(true)
            .setExceedRendererCapabilitiesIfNecessary(true)
            .clearVideoSizeConstraints()
            .setViewportSizeToPhysicalDisplaySize(context, false)
            .build()
        trackSelector.parameters = parameters
        this.componentListener = componentListener
        // The player is built with the configured selector, so the caption overrides set later
        // through trackSelector apply to it.
        player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
        // Registered for both playback and analytics events, and release removes both
        // registrations.
        player.addListener(componentListener)
        player.addAnalyticsListener(componentListener)
        Timber.d("video player init")

        player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        return player
    }

    override fun setMediaItem(streamItem: WorkoutStreamItem, position: Long?) {
        val source = buildMediaSource(streamItem)
        // Looping items are wrapped so playback restarts at the end. The single-argument prepare
        // resets both position and state.
        if (streamItem.shouldLoop) {
            player.prepare(LoopingMediaSource(source))
        } else {
            // Resets the position but keeps the player state.
            player.prepare(source, true, false)
        }
    }

    override fun play() {
        player.playWhenReady = true
    }

    override fun playExercise(streamItem: WorkoutStreamItem, instructorVolume: Int?, position: Long?) {
        // Volume is applied before the new source is prepared. While muted, this only updates the
        // level that unmute restores.
        instructorVolume?.let { setVolume(it) }
        setMediaItem(streamItem, position)
        // The seek comes after prepare so it targets the new source. An explicit position wins
        // over the item's stored one.
        player.seekTo(position ?: streamItem.position)
        player.playWhenReady = true
    }

    override fun pause() {
        player.playWhenReady = false
    }

    override fun setVolume(volume: Int) {
        // Example: setVolume(75) sets 0.75 when unmuted. While muted, the player stays silent and
        // 0.75 waits in lastVolume.
        if (lastVolume == null) {
            player.volume = volume * VOLUME_COEFFICIENT
        } else {
            lastVolume = volume * VOLUME_COEFFICIENT
        }
    }

    override fun mute() {
        // Saving only on the first mute keeps a repeated mute from overwriting the saved level
        // with 0.
        if (lastVolume == null) {
            lastVolume = player.volume
        }
        player.volume = 0f
    }

    override fun unmute() {
        // Restores the saved level and then clears it. A second unmute, or one without a prior
        // mute, changes nothing.
        lastVolume?.let { player.volume = it }
        lastVolume = null
    }

    override fun getCurrentPosition(): Long = player.currentPosition

    override fun release() {
        // Guards the lateinit player, so release before init logs an error instead of throwing.
        if (::player.isInitialized) {
            player.removeListener(componentListener)
            player.removeAnalyticsListener(componentListener)
            player.release()
        } else {
            Timber.e(IllegalStateException("release() called without corresponding init()"))
        }
    }

    private fun buildMediaSource(streamItem: WorkoutStreamItem): MediaSource {
        // Both HTTP factories below use this same user agent.
        val userAgent = Util.getUserAgent(context, "co.solrodor.android")
        val mediaDataSourceFactory = DefaultHttpDataSourceFactory(userAgent)
        val manifestDataSourceFactory = DefaultDashChunkSource.Factory(DefaultHttpDataSourceFactory(userAgent))
        val mediaSource =
            if (streamItem.isLiveStream) {
                HlsMediaSource.Factory(mediaDataSourceFactory)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(streamItem.uri)
            } else {
                DashMediaSource.Factory(manifestDataSourceFactory, mediaDataSourceFactory)
                    .createMediaSource(streamItem.uri)
            }
        return mediaSource
    }

    override fun showCaptions() {
        // Returns quietly when no track info is mapped yet or renderer 2 has no track groups. This
        // check also keeps the !! below from failing.
        if (!areSubtitlesSupported()) {
            return
        }
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        val builder = trackSelector.parameters.buildUpon()
        // Replaces any earlier override, re-enables the renderer, and selects track 0 of group 0
        // on renderer 2.
        builder.clearSelectionOverrides(ENGLISH_SUBTITLE_INDEX)
            .setRendererDisabled(ENGLISH_SUBTITLE_INDEX, false)
            .setSelectionOverride(
                ENGLISH_SUBTITLE_INDEX,
                mappedTrackInfo!!.getTrackGroups(ENGLISH_SUBTITLE_INDEX),
                DefaultTrackSelector.SelectionOverride(0, 0)
            )
        trackSelector.setParameters(builder)
    }

    override fun hideCaptions() {
        if (!areSubtitlesSupported()) {
            return
        }
        val builder = trackSelector.parameters.buildUpon()
        // Dropping the override and disabling the renderer turns text output off. showCaptions
        // reverses both steps.
        builder.clearSelectionOverrides(ENGLISH_SUBTITLE_INDEX)
            .setRendererDisabled(ENGLISH_SUBTITLE_INDEX, true)
        trackSelector.setParameters(builder)
    }

    private fun areSubtitlesSupported(): Boolean {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        // Parses as (length ?: 0) > 0, so missing track info counts as zero groups.
        return mappedTrackInfo?.getTrackGroups(ENGLISH_SUBTITLE_INDEX)?.length ?: 0 > 0
    }

    /**
     * Example: a position of 5000 in a window starting at 60000 ms returns 65000. An unset window
     * start returns the position alone, and an empty timeline returns 0.
     */
    fun getPeriodPosition(): Long {
        val position = player.currentPosition
        val timeline = player.currentTimeline

        if (!timeline.isEmpty) {
            val window = Timeline.Window()
            val startTimeMs = timeline.getWindow(player.currentWindowIndex, window).windowStartTimeMs
            return if (startTimeMs == C.TIME_UNSET) position else position + startTimeMs
        }

        return 0L
    }

    companion object {
        /**
         * Same renderer index as the one enabled in init.
         */
        private const val ENGLISH_SUBTITLE_INDEX = 2
        /**
         * Maps integer volumes to the player's float scale, so 40 becomes 0.4.
         */
        const val VOLUME_COEFFICIENT = 0.01f
    }
}
