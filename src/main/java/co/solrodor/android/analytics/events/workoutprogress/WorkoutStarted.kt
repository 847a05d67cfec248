/*
 * Analytics event marking a started workout; it carries only its name and the workout-progress
 * type, with no properties of its own.
 */
package co.solrodor.android.analytics.events.workoutprogress

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class WorkoutStarted() : DefaultEvent(EVENT_NAME, Event.EventType.WORKOUT_PROGRESS) {

    companion object {
        private const val EVENT_NAME = "Workout Started"
    }
}
