package co.solrodor.android.ui

import android.view.View

/**
 * Handles the selection logic for multiple views, only a single view can be selected at a time
 *
 * @param images The views that can be selected
 */
class ImageToggleController(
    private vararg val images: View
) {
    init {
        images.forEach { imageView ->
            imageView.setOnClickListener { clickedView ->
                images.forEach { it.isActivated = false }
                clickedView.isActivated = true
            }
        }
    }

    /**
     * @return The index of the selected image or -1 if nothing is selected
     */
    fun getSelectedImageIndex(): Int {
        // Stays -1 until a view is clicked, since no view starts out activated.
        return images.firstOrNull { it.isActivated }?.let { imageView ->
            images.indexOf(imageView)
        } ?: -1
    }
}
