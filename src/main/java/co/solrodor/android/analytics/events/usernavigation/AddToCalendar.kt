/*
 * Records a user-navigation analytics event when a personal training session is added to a
 * calendar. The constructor fills the event's properties from the given Training before the event
 * is used.
 */
package co.solrodor.android.analytics.events.usernavigation

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.model.Training

/**
 * A user adds a 1:1 personal training session to their calendar.
 */
class AddToCalendar(
    private val training: Training
) : DefaultEvent(EVENT_NAME, Event.EventType.USER_NAVIGATION) {

    init {
        buildProperties()
    }

    fun buildProperties() {
        addProperties(
            mapOf(
                "classDuration" to training.durationMinutes,
                "classType" to "1:1",
                "workoutSource" to "Personal Training",
                "workoutDuration" to (training.activeDurationMsec?.div(1000) ?: 0),
                "workoutId" to training.id,
                "workoutInstructorName" to training.trainer.firstName,
                "workoutInstructorId" to training.trainer.id,
                "workoutNetwork" to "Mirror"
            )
        )
    }

    companion object {
        private const val EVENT_NAME = "Add to Calendar"
    }
}
