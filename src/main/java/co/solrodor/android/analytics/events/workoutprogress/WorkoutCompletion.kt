/*
 * Builds the analytics event for the end of a workout, named "Workout Completed" or "Workout
 * Exited Early" from the completed flag. It attaches the end time and the percentage completed
 * when constructed.
 */
package co.solrodor.android.analytics.events.workoutprogress

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.util.FormatUtil
import co.solrodor.android.util.toDate
import java.util.Date

class WorkoutCompletion(private val workoutEndTime: String?,
                        private val workoutPercentageCompleted: Int,
                        completed: Boolean)
    : DefaultEvent(if (completed) WORKOUT_COMPLETED else WORKOUT_EXITED_EARLY, Event.EventType.WORKOUT_PROGRESS) {

    init {
        buildProperties()
    }

    companion object {
        private const val WORKOUT_COMPLETED = "Workout Completed"
        private const val WORKOUT_EXITED_EARLY = "Workout Exited Early"
    }

    private fun buildProperties() {
        addProperties(mapOf(
                "workoutEndTime" to generateEndTime(workoutEndTime),
                "workoutPercentageCompleted" to workoutPercentageCompleted
        ))
    }

    /**
     * Whichever instant is chosen is passed to FormatUtil.formatDateForAnalytics as epoch
     * milliseconds, so the property always holds a formatted string, never null.
     */
    private fun generateEndTime(workoutEndTime: String?): String {
        // falls back to the current device date when no end time is given or it can't be parsed
        return (workoutEndTime?.let { it.toDate() } ?: Date()).let { FormatUtil.formatDateForAnalytics(it.time) }
    }
}
