/*
 * Describes one home section: the source it shows, its items of a single HomeSectionItem subtype,
 * how they are laid out, and whether a book-session intent or a see-all option is attached.
 */
package co.solrodor.android.tabs.home.model

import android.content.Intent
import co.solrodor.android.R
import co.solrodor.android.tabs.home.list.section.HomeSectionItem

data class HomeSectionModel<T : HomeSectionItem>(
    val type: DataSourceType,
    val items: List<T>,
    val orientationMode: Orientation,
    val bookSessionIntent: Intent? = null,
    val showSeeAll: Boolean = false
) {

    /**
     * Each value is a string resource id for the section's title.
     */
    enum class DataSourceType(val value: Int) {
        RECOMMENDED(R.string.recommended_title),
        UPCOMING(R.string.upcoming_live_title),
        FEATURED(R.string.featured_title),
        BOOKMARKED(R.string.bookmarked_title),
        TRAININGS(R.string.trainings_title),
        ANNOUNCEMENTS(R.string.announcements_title),
        USERS_ACTIVITIES(R.string.friends_activity_title),

    }

    enum class Orientation(val value: Int) {
        HORIZONTAL(0),
        VERTICAL(1)
    }

}
