/*
 * Records a submitted post-workout survey. It sends the feedback's ratings and comment, the
 * difficulty as a label and an end time stamped when the event is built. Workout preference
 * properties read from the settings repository are added after these.
 */
package co.solrodor.android.analytics.events.datacollection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.analytics.properties.WorkoutPreferencesProperties
import co.solrodor.android.postworkout.Feedback
import co.solrodor.android.util.FormatUtil
import co.solrodor.android.util.SettingsRepository

import java.util.Date

class PostWorkoutSurveyCompleted(
    settingsRepository: SettingsRepository,
    val feedback: Feedback
) : DefaultEvent(EVENT_NAME, Event.EventType.DATA_COLLECTION) {

    companion object {
        private const val EVENT_NAME = "Post Workout Survey Completed"
    }

    init {
        buildProperties()
        addProperties(WorkoutPreferencesProperties(settingsRepository).buildProperties())
    }

    private fun buildProperties() {
        // workoutEndTime is the current time at construction, formatted by FormatUtil, not a time
        // taken from the feedback.
        addProperties(mapOf(
            "workoutRating" to feedback.rating,
            "difficultyRating" to difficultyToString(feedback.difficulty),
            "comment" to feedback.review,
            "instructorRating" to feedback.trainerRating,
            "workoutEndTime" to FormatUtil.formatDateForAnalytics(Date().time)
        ))
    }

    /**
     * Codes 1 to 3 map to labels, and any other value, such as 0, becomes "incorrect value".
     */
    private fun difficultyToString(difficulty: Int) = when (difficulty) {
        1 -> "too easy"
        2 -> "just right"
        3 -> "too hard"
        else -> "incorrect value"
    }
}
