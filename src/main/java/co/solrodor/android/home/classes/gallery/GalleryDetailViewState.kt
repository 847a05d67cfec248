/*
 * Models loading, content and error states for a gallery's workout list; Content carries the
 * listings.
 */
package co.solrodor.android.home.classes.gallery

import co.solrodor.android.model.Listing

sealed class GalleryDetailViewState {
    object Loading : GalleryDetailViewState()
    data class Content(val workouts: List<Listing> = emptyList()) : GalleryDetailViewState()
    object Error : GalleryDetailViewState()
}
