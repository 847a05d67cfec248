/*
 * Records an email verification as a data-collection event that carries the given email under the
 * "email" key.
 */
package co.solrodor.android.analytics.events.datacollection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class VerifyEmail(email: String) : DefaultEvent(EVENT_NAME, Event.EventType.DATA_COLLECTION) {

    companion object {
        private const val EVENT_NAME = "Verify Email"
    }

    init {
        addProperty("email", email)
    }
}
