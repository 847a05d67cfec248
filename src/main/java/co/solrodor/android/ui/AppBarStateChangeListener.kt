package co.solrodor.android.ui

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * An [AppBarLayout.OnOffsetChangedListener] that reports when the app bar becomes expanded, collapsed or in between.
 *
 * @param onStateChange A callback when a state change is triggered
 */
class AppBarStateChangeListener(
    private val onStateChange: (appBarLayout: AppBarLayout, state: AppBarState) -> Unit = { _, _ -> }
) : AppBarLayout.OnOffsetChangedListener {

    // Starts as INDETERMINATE, so a first offset that is also in between fires no callback.
    var currentState = AppBarState.INDETERMINATE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            // AppBarLayout reports 0 when fully expanded and negative offsets as it scrolls up.
            verticalOffset == 0 -> AppBarState.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarState.COLLAPSED
            else -> AppBarState.INDETERMINATE
        }

        // The callback fires only on transitions, not on every offset change.
        if (state != currentState) {
            onStateChange(appBarLayout, state)
        }

        currentState = state
    }
}
