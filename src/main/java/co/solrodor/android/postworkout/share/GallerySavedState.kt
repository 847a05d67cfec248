/*
 * Wraps a single isSaved flag in the Saved data class.
 */
package co.solrodor.android.postworkout.share

sealed class GallerySavedState {
    data class Saved(val isSaved: Boolean)
}
