/*
 * Holds the data behind one workout card. On construction it turns the optional last-performed
 * timestamp into a Date by passing it through cutToMillis and then a fixed-pattern parser.
 */
package co.solrodor.android.model

import co.solrodor.android.tabs.home.model.HomeSectionModel
import co.solrodor.android.util.cutToMillis
import java.text.SimpleDateFormat
import java.util.Locale

private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ", Locale.US)

data class WorkoutCardData(
        val uuid: String,
        val template: Template,
        val workoutType: WorkoutType,
        val broadcast: Broadcast?,
        val isBookMarked: Boolean?,
        val rawId: Int,
        val featured: Boolean?,
        val isAvailable: Boolean = false,
        val listing: Listing? = null,
        val sectionBelongsTo: HomeSectionModel.DataSourceType? = null,
        val lastPerformedAt: String? = null,
        val contentNetwork: ContentNetwork? = null
) {
    // The timestamp is parsed once, when the object is built. If the string doesn't match the
    // pattern, parse throws and construction fails. A null timestamp gives a null date.
    val lastPerformedAtDate = lastPerformedAt?.let { DATE_FORMAT.parse(it.cutToMillis()) }
}
