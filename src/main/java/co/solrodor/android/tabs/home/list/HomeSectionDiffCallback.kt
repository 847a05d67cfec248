/*
 * Tells the Home list's diffing which section rows match and whether a matched row needs
 * redrawing. A row's identity is its section type alone, and its contents are compared by the
 * payload of that type's items. Each branch casts every item to the item class of the section
 * type, so a section is expected to hold only items of that one class.
 */
package co.solrodor.android.tabs.home.list

import androidx.recyclerview.widget.DiffUtil

import co.solrodor.android.tabs.home.list.section.HomeSectionItem
import co.solrodor.android.tabs.home.model.HomeSectionModel
import co.solrodor.android.tabs.home.model.HomeSectionModel.DataSourceType

class HomeSectionDiffCallback : DiffUtil.ItemCallback<HomeSectionModel<out HomeSectionItem>>() {

  override fun areItemsTheSame(oldItem: HomeSectionModel<out HomeSectionItem>, newItem: HomeSectionModel<out HomeSectionItem>): Boolean {
    // A section that keeps its type counts as the same row even when every item changes, leaving
    // change detection to areContentsTheSame.
    return oldItem.type == newItem.type
  }

  override fun areContentsTheSame(oldItem: HomeSectionModel<out HomeSectionItem>, newItem: HomeSectionModel<out HomeSectionItem>): Boolean {
    return if (oldItem.type != newItem.type) {
      false
    } else if (oldItem.items.size != newItem.items.size) {
      false
    } else if (oldItem.type == DataSourceType.TRAININGS) {
      val oldTrainings = oldItem.items.map { (it as HomeSectionItem.TrainingItem).training }
      val newTrainings = newItem.items.map { (it as HomeSectionItem.TrainingItem).training }
      // Only the first item's userUrl is compared; e.g. identical trainings whose first item has a
      // new URL still report a change. An empty section gives null on both sides.
      val heroVideoUrl = (oldItem.items.firstOrNull() as HomeSectionItem.TrainingItem?)?.userUrl
      val newHeroVideoUrl = (newItem.items.firstOrNull() as HomeSectionItem.TrainingItem?)?.userUrl
      oldTrainings == newTrainings && heroVideoUrl == newHeroVideoUrl
    } else if (oldItem.type == DataSourceType.USERS_ACTIVITIES) {
      val oldFriendsActivities = oldItem.items.map { (it as HomeSectionItem.FriendsActivityItem).friendsActivity }
      val newFriendsActivities = newItem.items.map { (it as HomeSectionItem.FriendsActivityItem).friendsActivity }
      // Relies on the equals of each friendsActivity, in list order.
      oldFriendsActivities == newFriendsActivities
    } else if (oldItem.type == DataSourceType.ANNOUNCEMENTS) {
      // Announcements compare by their full content.
      val oldIds = oldItem.items.map { (it as HomeSectionItem.AnnouncementItem).announcement }
      val newIds = newItem.items.map { (it as HomeSectionItem.AnnouncementItem).announcement }
      oldIds == newIds
    } else {
      // Other sections compare the listings in order and the set of bookmarked listing ids.
      val oldListings = oldItem.items.map { (it as HomeSectionItem.ListingItem).listing }
      val newListings = newItem.items.map { (it as HomeSectionItem.ListingItem).listing }
      // Comparing == true leaves out null as well as false, and the set ignores order and repeated
      // ids.
      val oldBookmarkedIds = oldItem.items.filter { (it as HomeSectionItem.ListingItem).listing.isBookmarked == true }
        .map { (it as HomeSectionItem.ListingItem).listing.id }.toSet()
      val newBookmarkedIds = newItem.items.filter { (it as HomeSectionItem.ListingItem).listing.isBookmarked == true }
        .map { (it as HomeSectionItem.ListingItem).listing.id }.toSet()
      oldListings == newListings && oldBookmarkedIds == newBookmarkedIds
    }
  }

}
