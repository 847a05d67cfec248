/*
 * The popover has only one view state, which holds the username text.
 */
package co.solrodor.android.tabs.home.popover

sealed class UsernameChangedViewState {
    data class Content(
        val username: String = ""
    ) : UsernameChangedViewState()
}
