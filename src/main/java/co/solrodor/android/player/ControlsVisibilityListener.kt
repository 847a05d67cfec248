/*
 * On every global layout pass, forces both given views to GONE if they are VISIBLE; INVISIBLE
 * views are left as they are.
 */
package co.solrodor.android.player

import android.view.View
import android.view.ViewTreeObserver

class ControlsVisibilityListener(
    private val ff: View,
    private val rew: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (ff.visibility == View.VISIBLE) {
            ff.visibility = View.GONE
        }
        if (rew.visibility == View.VISIBLE) {
            rew.visibility = View.GONE
        }
    }
}
