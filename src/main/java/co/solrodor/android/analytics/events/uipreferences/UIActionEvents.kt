/*
 * Builds a UI event for a preference change whose name comes from the chosen Change entry,
 * recording the before and after states. Booleans are shown as "On" or "Off", video size values
 * are translated through WorkoutPreferencesProperties, and everything else is sent unchanged.
 */
package co.solrodor.android.analytics.events.uipreferences

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.analytics.properties.WorkoutPreferencesProperties

class UIActionEvents(
    val preChange: Any,
    val postChange: Any,
    val uiEvent: UIActionEvents.Companion.Change
) : DefaultEvent(eventName = uiEvent.value, eventType = Event.EventType.UI_EVENTS) {

    init {
        buildProperties()
    }

    private fun buildProperties() {
        // For example, preChange true and postChange false give preChangeState "On" and
        // postChangeState "Off".
        val oldVal = when (preChange) {
            is Boolean -> formatValue(some = preChange)
            else -> preChange
        }

        val newVal = when (postChange) {
            is Boolean -> formatValue(some = postChange)
            else -> postChange
        }

        // For VIDEO_SIZE both values must be Int, or the casts throw ClassCastException. The early
        // return keeps the generic states from being added after the translated ones.
        if (uiEvent == Change.VIDEO_SIZE) {
            addProperties(
                properties = mapOf(
                    "preChangeState" to WorkoutPreferencesProperties.getMirrorVideoSize(preChange as Int),
                    "postChangeState" to WorkoutPreferencesProperties.getMirrorVideoSize(postChange as Int)
                )
            )
            return
        }

        addProperties(
            properties = mapOf("preChangeState" to oldVal, "postChangeState" to newVal)
        )
    }

    private fun formatValue(some: Boolean): String {
        return if (some) "On" else "Off"
    }

    companion object {
        /**
         * Each value is used directly as the event name, so editing it renames the event.
         */
        enum class Change(val value: String) {
            BRIGHTNESS("Brightness Change"),
            CALORIE_BAR("Workout Calorie Bar Change"),
            CUSTOM_EXERCISE("Workout Custom Exercise Change"),
            FEEDBACK("Workout Feedback Change"),
            HR("Workout Heart Rate Change"),
            VIDEO_SIZE("Workout Mirror Video Size Change"),
            MUSIC_PLAYLIST("Workout Music Playlist Change"),
            TIMER("Workout Timer Change"),
            CLOSED_CAPTIONING("Closed Caption Change"),
            CAMERA_CHANGE("Camera Change")
        }
    }
}
