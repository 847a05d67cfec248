/*
 * Groups the home screen's source data into one value; every part is nullable except fullEmojis,
 * so any category other than the emoji list may be missing.
 */
package co.solrodor.android.tabs.home.model

import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.model.ActivityHistoryItem
import co.solrodor.android.model.Announcement
import co.solrodor.android.model.Listing
import co.solrodor.android.model.TrainingResponse

data class PackedHomeDataResponse(
    val recommended: List<Listing>?,
    val featured: List<Listing>?,
    val bookmarked: List<Listing>?,
    val upcoming: List<Listing>?,
    val trainingResponse: TrainingResponse?,
    val announcements: List<Announcement>?,
    val friendsActivity: List<ActivityHistoryItem>?,
    val fullEmojis: List<EmojiDef>
)
