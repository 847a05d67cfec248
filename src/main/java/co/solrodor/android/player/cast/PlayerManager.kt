/*
 * Switches playback between a Chromecast player and a local ExoPlayer, keeping playerProvider
 * pointed at the active one. Play, pause, volume, caption and position calls are delegated to that
 * provider. Switching also swaps which view is shown: the cast control view or the local player
 * view. Most calls do nothing while no provider is set, which is the state before either init
 * method runs and after release.
 */
package co.solrodor.android.player.cast

import android.content.Context
import android.view.View

import co.solrodor.android.player.ComponentListener

import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView

class PlayerManager(
    context: Context,
    private val componentListener: ComponentListener,
    private val castControlView: PlayerControlView,
    private val localPlayerView: PlayerView,
    private val playerInitializedListener: (Boolean) -> Unit,
    chromecastInitializedListener: (String?) -> Unit,
    chromecastStartedListener: () -> Unit,
    chromecastEndedListener: () -> Unit
) {
    /**
     * Null until a player is chosen, and null again after release.
     */
    private var playerProvider: PlayerProvider? = null
    private val chromecastPlayer: ChromecastPlayer = ChromecastPlayer(
        context,
        chromecastInitializedListener,
        chromecastStartedListener,
        chromecastEndedListener
    )
    private val localPlayer: LocalPlayer = LocalPlayer(context)

    init {
        chromecastPlayer.init(componentListener)
    }

    fun initChromecast() {
        val player = chromecastPlayer.init(componentListener)
        castControlView.player = player
        castControlView.visibility = View.VISIBLE
        localPlayerView.hideController()
        // Pauses the local player only if it was the active provider, because its lateinit player
        // may not have been created yet.
        if (playerProvider === localPlayer) {
            localPlayer.pause()
        }
        localPlayerView.visibility = View.GONE
        playerProvider = chromecastPlayer
    }

    fun initLocalPlayer(showLocalPlayerView: Boolean) {
        val player = localPlayer.init(componentListener)
        castControlView.visibility = View.GONE
        chromecastPlayer.pause()
        // Set before mute so that the call reaches the local player.
        playerProvider = localPlayer
        if (showLocalPlayerView) {
            localPlayerView.visibility = View.VISIBLE
        } else {
            mute()
        }
        localPlayerView.player = player
        playerInitializedListener(true)
    }

    /**
     * Relies on localPlayer having been initialized earlier, since both play and playExercise use
     * its player.
     */
    fun resumeLocalPlayer(data: WorkoutStreamItem, position: Long, instructorVolume: Int) {
        chromecastPlayer.pause()
        castControlView.visibility = View.GONE
        localPlayerView.visibility = View.VISIBLE
        localPlayer.play()
        playerProvider = localPlayer
        // Goes through this class's playExercise, which reaches the local player because
        // playerProvider was just set.
        playExercise(data, instructorVolume, position)
        chromecastPlayer.init(componentListener)
    }

    fun play() {
        playerProvider?.play()
    }

    fun pause() {
        playerProvider?.pause()
    }

    fun playExercise(streamItem: WorkoutStreamItem?, instructorVolume: Int?, position: Long?) {
        // Without an item or a provider, this falls back to play, which does nothing when no
        // provider is set.
        if (streamItem != null && playerProvider != null) {
            playerProvider?.playExercise(streamItem, instructorVolume, position)
        } else {
            play()
        }
    }

    /**
     * Returns 0 when no provider is set.
     */
    fun getCurrentPosition(): Long = playerProvider?.getCurrentPosition() ?: 0L

    fun setVolume(volume: Int) {
        playerProvider?.setVolume(volume)
    }

    fun mute() {
        playerProvider?.mute()
    }

    fun unmute() {
        playerProvider?.unmute()
    }

    fun release() {
        // Cleared first so that later calls do nothing. The views are detached before the players
        // are released.
        playerProvider = null
        localPlayerView.player = null
        castControlView.player = null
        chromecastPlayer.release()
        localPlayer.release()
    }

    /**
     * Always reads the local player, whichever provider is active.
     */
    fun getPeriodPosition(): Long = localPlayer.getPeriodPosition()

    fun toggleController(onVisible: () -> Unit) {
        if (playerProvider is LocalPlayer) {
            if (localPlayerView.isControllerVisible) {
                localPlayerView.hideController()
            } else {
                localPlayerView.showController()
                onVisible()
            }
        } else {
            // When casting, the visibility of the control view itself is toggled. onVisible runs
            // only when the view becomes visible.
            castControlView.visibility = if (castControlView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (castControlView.visibility == View.VISIBLE) {
                onVisible()
            }
        }
    }

    fun showCaptions() {
        playerProvider?.showCaptions()
    }

    fun hideCaptions() {
        playerProvider?.hideCaptions()
    }
}
