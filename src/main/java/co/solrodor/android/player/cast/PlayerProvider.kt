/*
 * Common contract for the Chromecast and local players, letting PlayerManager route its calls to
 * whichever player is active. init returns the player to attach to a view, or null.
 */
package co.solrodor.android.player.cast

import co.solrodor.android.player.ComponentListener

import com.google.android.exoplayer2.Player

interface PlayerProvider {
    fun init(componentListener: ComponentListener): Player?
    fun setMediaItem(streamItem: WorkoutStreamItem, position: Long?)
    fun play()
    fun playExercise(streamItem: WorkoutStreamItem, instructorVolume: Int?, position: Long?)
    fun pause()
    fun setVolume(volume: Int)
    fun mute()
    fun unmute()
    fun getCurrentPosition(): Long
    fun release()
    fun showCaptions()
    fun hideCaptions()
}
