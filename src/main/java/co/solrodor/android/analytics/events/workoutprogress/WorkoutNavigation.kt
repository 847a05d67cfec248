/*
 * Analytics event for skipping within a workout, recording the chosen direction as its
 * skipDirection property.
 */
package co.solrodor.android.analytics.events.workoutprogress

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class WorkoutNavigation(val skipDirection: Navigation)
    : DefaultEvent(EVENT_NAME, Event.EventType.WORKOUT_PROGRESS) {


    companion object {
        private const val EVENT_NAME = "Workout Navigation"
        /**
         * The value strings, not the enum names, are what gets sent, so renaming a constant does
         * not change the reported data.
         */
        enum class Navigation(val value: String) {
            FORWARD("Forward"),
            REVERSE("Reverse")
        }
    }

    init {
        addProperty("skipDirection", skipDirection.value)
    }

}
