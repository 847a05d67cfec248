/*
 * Closed set of home-screen events: three carry a fetched gallery or listing, and two carry
 * section state, either for the whole screen or for the user stats alone.
 */
package co.solrodor.android.tabs.home.model

import co.solrodor.android.model.GalleryUI
import co.solrodor.android.model.Listing
import co.solrodor.android.tabs.home.list.section.HomeSectionItem

sealed class HomeEvent {

    data class FetchedCollection(val galleryUI: GalleryUI) : HomeEvent()
    data class FetchedProgram(val galleryUI: GalleryUI) : HomeEvent()
    data class FetchedListing(val listing: Listing) : HomeEvent()

    /**
     * Training, announcement and friends-activity sections are nullable, so each may be absent,
     * while the listing sections and user stats must always be given.
     */
    data class UpdateHomeSectionsState(
        val sections: List<HomeSectionModel<HomeSectionItem.ListingItem>>,
        val trainingSection: HomeSectionModel<HomeSectionItem.TrainingItem>?,
        val userStats: UserStatsModel,
        val announcements: HomeSectionModel<HomeSectionItem.AnnouncementItem>?,
        val friendsActivity: HomeSectionModel<HomeSectionItem.FriendsActivityItem>?
    ) : HomeEvent()

    data class UpdateUserSectionState(val userStats: UserStatsModel) : HomeEvent()

}
