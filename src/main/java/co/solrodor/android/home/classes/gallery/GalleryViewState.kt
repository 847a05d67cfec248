/*
 * Two outcomes of loading gallery data: a list of GalleryUI items, or an error message.
 */
package co.solrodor.android.home.classes.gallery

import co.solrodor.android.model.GalleryUI

sealed class GalleryViewState {
    data class SuccessState(val galeries: List<GalleryUI>) : GalleryViewState()
    data class ErrorState(val errorMessage: String) : GalleryViewState()
}
