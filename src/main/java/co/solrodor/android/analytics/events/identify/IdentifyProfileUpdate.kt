/*
 * Builds the profile-update identify event from a possibly null user, splitting the display name
 * into first and last name and sending username and city as empty strings when they are absent.
 */
package co.solrodor.android.analytics.events.identify

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.auth.model.User

class IdentifyProfileUpdate(
    val user: User?
) : DefaultEvent(eventName = EVENT_NAME, eventType = Event.EventType.IDENTIFY) {

    init {
        buildTraits()
    }

    private fun buildTraits() {
        val names: MutableMap<String, String?> = mutableMapOf()
        // The name is split on single spaces, so "Ana Maria Cruz" gives first "Ana" and last
        // "Maria Cruz", while "Ana" leaves lastName null. first() cannot throw because split
        // returns at least one element.
        val fullName = user?.name?.split(" ")

        fullName?.let {
            names[FIRST_NAME] = it.first()

            if (it.size > 1) {
                names[LAST_NAME] = it.drop(1).joinToString(" ")
            }
        }

        addTraits(
            traits = mapOf(
                FIRST_NAME to names[FIRST_NAME],
                LAST_NAME to names[LAST_NAME],
                USERNAME to user?.profile?.username.orEmpty(),
                CITY to user?.profile?.location.orEmpty()
            )
        )
    }

    companion object {
        private const val EVENT_NAME: String = "IdentifyProfileUpdate"

        private const val FIRST_NAME = "firstName"
        private const val LAST_NAME = "lastName"
        private const val USERNAME = "userName"
        private const val CITY = "city"
    }
}
