package co.solrodor.android.analytics.events.usernavigation

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

/**
 * A screen was viewed, or the app was backgrounded while on it.
 */
class ScreenEvent(
    val screenName: String,
    appBackgrounded: Boolean = false
) : DefaultEvent(if (appBackgrounded) BACKGROUND_EVENT else SCREEN_VIEW, Event.EventType.USER_NAVIGATION) {
    /**
     * screenName is sent both for a view and for backgrounding; only the event name differs.
     */
    init {
        addProperty("screenName", screenName)
    }

    companion object {
        private const val BACKGROUND_EVENT = "Screen Backgrounded"
        private const val SCREEN_VIEW = "Screen View"
    }
}
