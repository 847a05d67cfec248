/*
 * Builds the identify event sent when an account is created, turning the constructor arguments
 * into traits once, during construction.
 */
package co.solrodor.android.analytics.events.identify

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class IdentifyAccountCreated(
    username: String?,
    city: String?,
    avatarAdded: Boolean
) : DefaultEvent(eventName = EVENT_NAME, eventType = Event.EventType.IDENTIFY) {

    init {
        username?.let {
            addTrait(key = USERNAME, value = it)
        }

        city?.let {
            addTrait(key = CITY, value = it)
        }

        // Unlike username and city, which are skipped when null, the avatar flag is always
        // recorded, false included.
        addTrait(key = AVATAR_ADDED, value = avatarAdded)
    }

    companion object {
        private const val EVENT_NAME: String = "Identify Account Created"

        const val USERNAME: String = "username"
        const val CITY: String = "city"
        const val AVATAR_ADDED: String = "avatarAdded"
    }
}
