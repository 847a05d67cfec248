/*
 * Builds a user-navigation event for an opened help topic, recording its name, URL and list
 * position as properties.
 */
package co.solrodor.android.analytics.events.usernavigation

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

/**
 * User has opened a help topic (FAQ) at the given position.
 */
class HelpTopicClicked(
    var name: String,
    val url: String,
    val position: Int
) : DefaultEvent(EVENT_NAME, Event.EventType.USER_NAVIGATION) {

    init {
        // Values are copied at construction, so assigning name later does not change the recorded
        // topicName.
        addProperties(
            mapOf(
                "topicName" to name,
                "faqURL" to url,
                "position" to position
            )
        )
    }

    companion object {
        private const val EVENT_NAME = "Help Topic Clicked"
    }
}
