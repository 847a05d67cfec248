/*
 * Records a step of the post-workout social flow, either a scroll or a completion as chosen by
 * completed. It sends the session's rating, difficulty and comment, a precomputed map of workout
 * preference properties, an optional share flag and an end time. The companion factory builds that
 * preference map from the settings repository, so callers do not have to.
 */
package co.solrodor.android.analytics.events.datacollection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.analytics.properties.WorkoutPreferencesProperties
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.util.FormatUtil
import co.solrodor.android.util.SettingsRepository

import java.util.Date

class SocialFlow(
    private val session: FitnessSession,
    private val isShared: Boolean? = null,
    private val workoutPreferencesProperties: Map<String, Any?>,
    completed: Boolean = false
) : DefaultEvent(if (completed) EVENT_FLOW_COMPLETE else EVENT_SOCIAL_SCROLL, Event.EventType.DATA_COLLECTION) {

    init {
        buildProperties()
    }

    companion object {
        private const val EVENT_SOCIAL_SCROLL = "Social Flow Scroll"
        private const val EVENT_FLOW_COMPLETE = "Social Flow Completed"

        fun createSocialFlowEvent(
            settingsRepository: SettingsRepository,
            session: FitnessSession,
            isShared: Boolean? = null,
            completed: Boolean
        ) : SocialFlow {
            // The map is built before the constructor runs because the init block needs the
            // finished map when it adds properties.
            val workoutPreferencesProperties =
                WorkoutPreferencesProperties(settingsRepository).buildProperties()
            return SocialFlow(session, isShared, workoutPreferencesProperties, completed)
        }
    }

    fun buildProperties() {
        addProperties(mapOf(
            "workoutRating" to session.itemRating,
            "difficultyRating" to session.ratingDifficulty,
            "comment" to session.ratingComment
        ))
        addProperties(workoutPreferencesProperties)
        // A null isShared leaves the key out rather than sending null.
        isShared?.let { addProperty("isShared", it) }

        // A Workout sends completedAt, or the current time when that is null, formatted by
        // FormatUtil. A Training sends endsAt as it stands. Any other session type gets no
        // workoutEndTime.
        if (session is Workout) {
            addProperty("workoutEndTime", FormatUtil.formatDateForAnalytics((session.completedAt ?: Date()).time))
        } else if (session is Training) {
            addProperty("workoutEndTime", session.endsAt)
        }
    }
}
