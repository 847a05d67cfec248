/*
 * Builds a volume-change UI event whose name depends on the Type, so Music yields "Workout Music
 * Volume Change". It records the screen, the input mode and the before and after volume integers
 * unchanged.
 */
package co.solrodor.android.analytics.events.uipreferences

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event
import co.solrodor.android.ui.ScreenSource

class VolumeChange(
    screenSource: ScreenSource,
    volumeChangeMode: Companion.VolumeChangeMode,
    type: Companion.Type,
    preChange: Int,
    postChange: Int
) : DefaultEvent(eventName = type.value, eventType = Event.EventType.UI_EVENTS) {

    init {
        addProperties(
            properties = mapOf(
                "screenName" to screenSource.value,
                "mode" to volumeChangeMode.value,
                "preChangeState" to preChange,
                "postChangeState" to postChange
            )
        )
    }

    companion object {
        /**
         * The value strings, not the enum names, are what is sent as the mode property.
         */
        enum class VolumeChangeMode(val value: String) {
            Buttons("buttons"),
            TouchScreen("touchScreen")
        }

        enum class Type(val value: String) {
            Instructor("Workout Instructor Volume Change"),
            Music("Workout Music Volume Change")
        }
    }
}
