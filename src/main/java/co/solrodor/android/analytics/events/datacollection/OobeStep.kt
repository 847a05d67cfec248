/*
 * Records progress through OOBE as a data-collection event whose single step property is the
 * numeric code of the chosen step.
 */
package co.solrodor.android.analytics.events.datacollection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class OobeStep(val step: Steps) :
    DefaultEvent(EVENT_NAME, Event.EventType.DATA_COLLECTION) {

    companion object {
        enum class Steps(val value: Int) {
            DONT_SEE_MIRROR(-1),
            MIRROR_CONNECTED(1),
            MIRROR_PAIRED(2),
            CONNECTED_TO_WIFI(3),
            CHECKED_FOR_UPDATES(4)
        }

        private const val EVENT_NAME = "OOBE Step"
        const val STEP = "step"
    }

    init {
        // The integer is sent, not the enum name: MIRROR_PAIRED arrives as 2 and DONT_SEE_MIRROR
        // as -1.
        addProperty(STEP, step.value)
    }
}
