/*
 * The two single-instance actions the username-changed popover can send to its fragment.
 */
package co.solrodor.android.tabs.home.popover

sealed class UsernameChangedEvent {
    object EditUsername : UsernameChangedEvent()
    object Close : UsernameChangedEvent()
}
