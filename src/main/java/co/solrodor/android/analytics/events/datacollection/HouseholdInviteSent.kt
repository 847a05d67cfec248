/*
 * Records a data-collection event for a sent household invite, carrying the invitee email and an
 * optional second email that are put in once from the constructor.
 */
package co.solrodor.android.analytics.events.datacollection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class HouseholdInviteSent(
    private val inviteeEmail: String,
    private val email: String?
) : DefaultEvent(EVENT_NAME, Event.EventType.DATA_COLLECTION) {

    companion object {
        private const val EVENT_NAME = "Household Invite Sent"
    }

    init {
        buildProperties()
    }

    /**
     * A null email stays in the map as a null value rather than being dropped.
     */
    fun buildProperties() {
        addProperties(mapOf(
            "inviteeEmail" to inviteeEmail,
            "email" to email
        ))
    }
}
