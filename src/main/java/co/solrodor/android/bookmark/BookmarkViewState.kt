/*
 * The three states the bookmark screen renders; only Content carries the listings to show.
 */
package co.solrodor.android.bookmark

import co.solrodor.android.model.Listing

sealed class BookmarkViewState {

    object Loading : BookmarkViewState()

    data class Content(
            val items: List<Listing>
    ) : BookmarkViewState()

    object Error : BookmarkViewState()

}
