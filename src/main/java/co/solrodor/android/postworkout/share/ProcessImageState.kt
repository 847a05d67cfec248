/*
 * Wraps a single isVisible flag in the Visibility data class.
 */
package co.solrodor.android.postworkout.share

sealed class ProcessImageState {
    data class Visibility(val isVisible: Boolean)
}
