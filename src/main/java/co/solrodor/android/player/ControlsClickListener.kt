/*
 * Clicks toggle the player controller when a player manager exists, passing a callback that
 * restarts the controls timer.
 */
package co.solrodor.android.player

import android.view.View

class ControlsClickListener(val fragment: WorkoutPlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.playerManager?.toggleController(ControlsTimerRestarter(this))
    }
}
