/*
 * Passes each scroll-state change of a RecyclerView to a supplied callback. The home section
 * holder uses it to stop following outside scroll requests once dragging starts.
 */
package co.solrodor.android.tabs.home.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OnScrollListener(
    val layoutManager: LinearLayoutManager,
    val stateChanged: ((newState: Int) -> Unit)
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        stateChanged(newState)
    }
}
