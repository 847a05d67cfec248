/*
 * Builds a user-navigation event for a search applied on the On Demand screen. Init gathers the
 * selected option titles of each recognised filter group into one map. It then adds the result
 * count and the completed and bookmarked switch states.
 */
package co.solrodor.android.analytics.events.usernavigation

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.filters.models.ui.FilterItem
import co.solrodor.android.filters.models.ui.FilterSwitches

/**
 * User applies one or more filters to search On Demand content.
 */
class SearchApplied(
    private val filterList: List<FilterItem>,
    private val switches: FilterSwitches,
    private val resultCount: Int
) : DefaultEvent(EVENT_NAME, Event.EventType.USER_NAVIGATION) {

    init {
        buildProperties()
    }

    private fun buildProperties() {
        val propertyMap = mutableMapOf<String, Any?>().apply {
            put("resultsDisplayed", resultCount)
            put("screenName", "On Demand")

            for (filterItem in filterList) {
                val selected = filterItem.options.filter { it.selected }
                    .map { it.title }

                // A group with nothing selected adds no key at all.
                if (selected.isEmpty()) {
                    continue
                }

                when {
                    // Titles match ignoring case, so a genre group with Yoga selected yields
                    // workoutGenre = [Yoga]. Unknown titles are dropped, and a repeated title
                    // overwrites the earlier list.
                    filterItem.title.equals("Genre", true) -> put("workoutGenre", selected)
                    filterItem.title.equals("Instructor", true) -> put("workoutInstructorName", selected)
                    filterItem.title.equals("Difficulty", true) -> put("classDifficulty", selected)
                    filterItem.title.equals("Equipment", true) -> put("workoutEquipment", selected)
                    filterItem.title.equals("Duration", true) -> put("classDuration", selected)
                }
            }
        }

        // Set outside the loop so both switch states are always reported.
        propertyMap["completedWorkout"] = switches.completed
        propertyMap["bookmarkedWorkout"] = switches.bookmarked

        addProperties(propertyMap)
    }

    companion object {
        private const val EVENT_NAME = "Search Applied"
    }
}
