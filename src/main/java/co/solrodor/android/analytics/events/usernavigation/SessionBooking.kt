/*
 * Builds a user-navigation event for a booked or canceled training session. The booked flag picks
 * the event name, and init copies the request's name, chosen equipment, notes, time and session
 * type into properties.
 */
package co.solrodor.android.analytics.events.usernavigation

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.training.booking.TrainingRequest

/**
 * A user has booked or canceled a training session.
 */
open class SessionBooking(
    private val trainingRequest: TrainingRequest,
    private val sessionType: String,
    booked: Boolean
) : DefaultEvent(if (booked) SESSION_BOOKED_EVENT else SESSION_CANCELED_EVENT, Event.EventType.USER_NAVIGATION) {

    init {
        buildProperties()
    }

    private fun buildProperties() {
        addProperties(
            mapOf(
                "sessionFirstName" to trainingRequest.firstName,
                "sessionLastName" to trainingRequest.lastName,
                "selectedEquipment" to trainingRequest.fields[0].value,
                "sessionNotes" to trainingRequest.fields[1].value,
                "schedSessionTime" to trainingRequest.dateTime,
                "sessionType" to sessionType
            )
        )
    }

    companion object {
        private const val SESSION_BOOKED_EVENT = "Session Booked"
        private const val SESSION_CANCELED_EVENT = "Session CANCELED"
    }
}
