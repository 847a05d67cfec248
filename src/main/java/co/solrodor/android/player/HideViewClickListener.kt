/*
 * Shared click listener that hides whichever view was clicked by setting it GONE.
 */
package co.solrodor.android.player

import android.view.View

object HideViewClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        v!!.visibility = View.GONE
    }
}
