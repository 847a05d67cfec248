/*
 * Builds the UI event for switching music source, sending display labels for the old and new
 * source plus the screen's value.
 */
package co.solrodor.android.analytics.events.uipreferences

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.fitnesssession.modals.audio.MusicSource
import co.solrodor.android.ui.ScreenSource

class MusicChannelChange(
    oldSource: MusicSource,
    newSource: MusicSource,
    screenName: ScreenSource
) : DefaultEvent(eventName = EVENT_NAME, eventType = Event.EventType.UI_EVENTS) {

    init {
        addProperties(
            properties = mapOf(
                "preChangeMusicFeed" to sourceMap[oldSource],
                "postChangeMusicFeed" to sourceMap[newSource],
                "screenName" to screenName.value
            )
        )
    }

    companion object {
        private const val EVENT_NAME: String = "Music Channel Change"
        /**
         * Holds the labels used for the feed properties. A source absent from this map is looked
         * up as null, so adding a MusicSource needs an entry here.
         */
        private val sourceMap: Map<MusicSource, String> = mapOf(
            MusicSource.MirrorMusic to "Feed.fm",
            MusicSource.AppleMusic to "Apple Music",
        )
    }
}
