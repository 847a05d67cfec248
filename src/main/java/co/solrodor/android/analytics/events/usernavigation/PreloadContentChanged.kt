/*
 * Builds a user-navigation analytics event for a download, cancel or removal of preloaded workout
 * content. The constructor takes the workout and a ChangeType, and init turns them into a flat
 * property map of workout, template and trainer details.
 */
package co.solrodor.android.analytics.events.usernavigation

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.analytics.properties.WorkoutProperties
import co.solrodor.android.model.Workout
import kotlin.math.roundToInt

/**
 * A user has changed the preloaded content by downloading, canceling or removing a workout.
 */
class PreloadContentChanged(
    private val workout: Workout,
    private val changeType: Companion.ChangeType
) : DefaultEvent(EVENT_NAME, Event.EventType.USER_NAVIGATION) {

    init {
        buildProperties()
    }

    private fun buildProperties() {
        addProperties(
            mapOf(
                "changeType" to changeType.value,
                "classDuration" to workout.duration,
                "classType" to WorkoutProperties.getWorkoutType(workout.type),
                "prefix" to workout.template.name.substringBefore("-"),
                "workoutChannel" to workout.template.channel.name,
                "workoutDifficultyLevel" to workout.template.skillAvg.roundToInt(),
                "workoutDuration" to workout.completedMsec.div(1000),
                "workoutEquipment" to workout.template.equipment,
                "workoutId" to workout.id,
                "workoutInstructorName" to workout.trainer.fullName,
                "workoutInstructorId" to workout.trainer.id,
                "workoutNetwork" to "Mirror",
                "workoutTemplateName" to workout.template.name
            )
        )
    }

    companion object {
        private const val EVENT_NAME = "Preloaded Content Changed"

        /**
         * Each constant's value is the string reported as changeType.
         */
        enum class ChangeType(val value: String) {
            DOWNLOAD("Download"),
            CANCEL("Cancel"),
            REMOVE("Remove")
        }
    }
}
