/*
 * Heart-rate view state: plain content, or an error message with an inline flag.
 */
package co.solrodor.android.tabs.home.profile

sealed class HeartRateViewState {
    object Content : HeartRateViewState()
    data class Error(val message: String, val showInline: Boolean) : HeartRateViewState()
}
