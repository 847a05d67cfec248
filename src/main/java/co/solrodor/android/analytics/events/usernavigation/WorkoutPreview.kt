/*
 * Builds the analytics event sent when a user previews a session, filling its property map once at
 * construction from whichever session subtype it receives. A Workout yields class metadata from
 * its template, trainer and bookmark state, plus the caller's workoutSource string. A Training
 * yields a smaller one-to-one set with a fixed source and class type. Any other FitnessSession
 * leaves the event with no properties added here.
 */
package co.solrodor.android.analytics.events.usernavigation

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.analytics.properties.WorkoutProperties
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.util.FormatUtil
import kotlin.math.roundToInt

class WorkoutPreview(private val fitnessSession: FitnessSession, val workoutSource: String)
    : DefaultEvent(EVENT_NAME, Event.EventType.USER_NAVIGATION) {

    companion object {
        private const val EVENT_NAME = "Workout Preview"
    }

    /**
     * buildProperties runs from init, so the properties are attached before any caller holds the
     * event; calling the public method again repeats the addProperties call.
     */
    init {
        buildProperties()
    }

    fun buildProperties() {
        // Smart casts on the private val let each branch read the subtype's fields directly.
        if (fitnessSession is Workout) {
            // workoutDuration turns completedMsec into seconds by dividing by 1000, while
            // classDuration comes from the template's length in milliseconds, converted to rounded
            // minutes. The classType label comes from WorkoutProperties.getWorkoutType.
            addProperties(
                mapOf(
                    "classDuration" to FormatUtil.millisecondsToRoundedMinutes(fitnessSession.template.duration.toLong()),
                    "classType" to WorkoutProperties.getWorkoutType(fitnessSession.type),
                    "isBookMarked" to fitnessSession.isBookmarked,
                    "workoutSource" to workoutSource,
                    "workoutChannel" to fitnessSession.template.channel.name,
                    "workoutDifficultyLevel" to fitnessSession.template.skillAvg.roundToInt(),
                    "workoutDuration" to fitnessSession.completedMsec / 1000,
                    "workoutEquipment" to fitnessSession.template.equipment,
                    "workoutId" to fitnessSession.id,
                    "workoutInstructorName" to fitnessSession.trainer.fullName,
                    "workoutInstructorId" to fitnessSession.trainer.id,
                    "workoutNetwork" to "Mirror",
                    "workoutTemplateName" to fitnessSession.template.name,
                    "workoutType" to "class",
                    "isPreloaded" to fitnessSession.isPreloaded
                )
            )
        } else if (fitnessSession is Training) {

            // This branch ignores the constructor's workoutSource and always reports "Personal
            // Training". A null activeDurationMsec is reported as 0 seconds, and the instructor is
            // named by first name only.
            addProperties(
                mapOf(
                    "classDuration" to fitnessSession.durationMinutes,
                    "classType" to "1:1",
                    "workoutSource" to "Personal Training",
                    "workoutDuration" to (fitnessSession.activeDurationMsec?.div(1000) ?: 0),
                    "workoutId" to fitnessSession.id,
                    "workoutInstructorName" to fitnessSession.trainer.firstName,
                    "workoutInstructorId" to fitnessSession.trainer.id,
                    "workoutNetwork" to "Mirror",
                    "isPreloaded" to false
                )
            )
        }

    }

}
