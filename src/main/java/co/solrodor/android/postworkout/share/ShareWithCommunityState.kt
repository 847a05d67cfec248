/*
 * Single-case sealed state that carries only a checked flag.
 */
package co.solrodor.android.postworkout.share

sealed class ShareWithCommunityState {
    data class UpdatedVisibility(val isChecked: Boolean) : ShareWithCommunityState()
}
