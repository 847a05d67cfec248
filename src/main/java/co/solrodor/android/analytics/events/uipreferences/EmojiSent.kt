/*
 * Records an emoji send as a UI event, normalizing the type so "THUMBS_UP" is sent as "thumbsup".
 */
package co.solrodor.android.analytics.events.uipreferences

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import java.util.Locale

class EmojiSent(type: String, val note: String? = null) : DefaultEvent(EVENT_NAME, Event.EventType.UI_EVENTS) {

    /**
     * Reassigning type later leaves the already recorded emojiType unchanged.
     */
    var type: String = type
    
    init {
        addProperties(properties = mapOf("emojiType" to type.replace("_", "").lowercase(Locale.US), "emojiNote" to note))
    }

    companion object {
        private const val EVENT_NAME: String = "Emoji Sent"
    }
}
