package co.solrodor.android.tabs

import co.solrodor.android.model.Listing
import co.solrodor.android.tabs.home.model.HomeSectionModel

/**
 * A bookmark toggle on a listing card: [state] is the new bookmark state, [section] the home
 * section the card belongs to (null outside Home).
 */
data class BookmarkEvent(
    val listing: Listing,
    val state: Boolean,
    val section: HomeSectionModel.DataSourceType? = null
)
