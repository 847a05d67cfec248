/*
 * Three screen states: loading, listings content with mirror connection and capacity, or error.
 */
package co.solrodor.android.tabs.classes.preloaded

import co.solrodor.android.model.Listing

sealed class PreloadedViewState {
    object Loading : PreloadedViewState()
    data class Content(
            val listings: List<Listing> = listOf(),
            val isConnectedToMirror: Boolean = false,
            val maxMinutes: Int = 10
    ) : PreloadedViewState()
    object Error : PreloadedViewState()
}
