/*
 * Defines a user-navigation analytics event with a fixed name and no properties, sent when a
 * session is canceled.
 */
package co.solrodor.android.analytics.events.usernavigation

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

/**
 * User has canceled a session.
 */
class SessionCanceled() : DefaultEvent(EVENT_NAME, Event.EventType.USER_NAVIGATION) {

    companion object {
        private const val EVENT_NAME = "Session Canceled"
    }
}
