/*
 * Builds a user-navigation analytics event for a clicked announcement. It copies the
 * announcement's link, title, button text and description into the event properties as soon as the
 * object is constructed.
 */
package co.solrodor.android.analytics.events.usernavigation

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.model.Announcement

/**
 * User has clicked an announcement.
 */
class AnnouncementClicked(
    private val announcement: Announcement
) : DefaultEvent(EVENT_NAME, Event.EventType.USER_NAVIGATION) {

    init {
        buildProperties()
    }

    /**
     * Runs from init, so the properties reflect the announcement as it was at construction.
     */
    fun buildProperties() {
        addProperties(
            mapOf(
                "announcementLink" to announcement.link,
                "announcementTitle" to announcement.title,
                "announcementButton" to announcement.buttonText,
                "announcementDescription" to announcement.description
            )
        )
    }

    companion object {
        private const val EVENT_NAME = "Announcement Clicked"
    }
}
