/*
 * Records one profile or intake-survey answer as a data-collection event that holds a single
 * property. The flag fromProfileUpdate picks the event name, and the companion's key constants
 * name the property being reported.
 */
package co.solrodor.android.analytics.events.datacollection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

open class AccountUpdateEvent(
    propertyName: String,
    propertyValue: Any,
    fromProfileUpdate: Boolean
) : DefaultEvent(if (fromProfileUpdate) PROFILE_UPDATE_EVENT else SURVEY_EVENT_NAME, Event.EventType.DATA_COLLECTION) {

    companion object {
        const val SURVEY_EVENT_NAME = "Intake Survey Step"
        const val PROFILE_UPDATE_EVENT = "Profile Updated"

        const val BIRTHDAY = "birthday"
        const val GENDER = "gender"
        const val HEIGHT = "height"
        const val WEIGHT = "weight"

        const val MAX_HR = "maxHr"
        const val WORKOUT_LENGTH = "workoutLength"
        const val WORKOUT_FREQUENCY = "workoutFrequency"
        const val EXERCISE_ABILITY = "exerciseAbility"

        const val EXERCISE_GOALS = "exerciseGoals"
        const val WORKOUT_GENRE_PREFERENCES = "workoutGenrePreferences"
        const val EQUIPMENT = "equipment"
        const val LIMITATIONS = "limitations"

        const val AVATAR = "avatarUploaded"
    }

    init {
        // Example: AccountUpdateEvent(HEIGHT, 180, true) is sent as "Profile Updated" with height
        // = 180; with false the same call becomes "Intake Survey Step".
        addProperty(propertyName, propertyValue)
    }
}
