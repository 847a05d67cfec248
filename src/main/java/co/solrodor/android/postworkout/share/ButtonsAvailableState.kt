/*
 * Wraps a single isEnabled flag in the Enabled data class.
 */
package co.solrodor.android.postworkout.share

sealed class ButtonsAvailableState {
    data class Enabled(val isEnabled: Boolean)
}
