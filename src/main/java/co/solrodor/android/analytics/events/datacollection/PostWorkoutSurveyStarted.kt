/*
 * Records the opening of the post-workout survey as a data-collection event whose own properties
 * are the workout preference properties built from the settings repository.
 */
package co.solrodor.android.analytics.events.datacollection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.analytics.properties.WorkoutPreferencesProperties
import co.solrodor.android.util.SettingsRepository

class PostWorkoutSurveyStarted(settingsRepository: SettingsRepository) :
    DefaultEvent(EVENT_NAME, Event.EventType.DATA_COLLECTION) {

    companion object {
        private const val EVENT_NAME = "Post Workout Survey Started"
    }

    init {
        addProperties(WorkoutPreferencesProperties(settingsRepository).buildProperties())
    }
}
