/*
 * Defines a user-navigation analytics event with a fixed name and no properties, sent when the
 * help email option is clicked.
 */
package co.solrodor.android.analytics.events.usernavigation

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

/**
 * User has clicked the help email option.
 */
class HelpEmailClicked() : DefaultEvent(EVENT_NAME, Event.EventType.USER_NAVIGATION) {

    companion object {
        private const val EVENT_NAME = "Help Email Clicked"
    }
}
