/*
 * Analytics event recording a playback switch, storing the chosen PLAYSTATE's display string as
 * its playbackState property when constructed.
 */
package co.solrodor.android.analytics.events.workoutprogress

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class WorkoutStateChange(playbackState: PLAYSTATE) : DefaultEvent(EVENT_NAME, Event.EventType.WORKOUT_PROGRESS) {

    companion object {
        private const val EVENT_NAME = "Workout State Change"
        /**
         * Only these two states exist, so playbackState is always "Playing" or "Pause".
         */
        enum class PLAYSTATE(val value: String) {PLAYING("Playing"), PAUSE("Pause")}
    }

    init {
        addProperty("playbackState", playbackState.value)
    }
}
