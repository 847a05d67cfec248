/*
 * Declares the four kinds of row a home section can hold, each a data class so equality compares
 * the wrapped values field by field.
 */
package co.solrodor.android.tabs.home.list.section

import co.solrodor.android.model.Announcement
import co.solrodor.android.model.Listing
import co.solrodor.android.model.Training
import co.solrodor.android.shared.ActivityDescription

sealed class HomeSectionItem {
    data class TrainingItem(val training: Training, val userUrl: String?) : HomeSectionItem()
    data class ListingItem(val listing: Listing) : HomeSectionItem()
    data class AnnouncementItem(val announcement: Announcement) : HomeSectionItem()
    data class FriendsActivityItem(val friendsActivity: List<ActivityDescription>?) : HomeSectionItem()
}
