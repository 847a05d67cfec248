/*
 * Records a data-collection analytics event for a new account, carrying username, city and whether
 * an avatar was added.
 */
package co.solrodor.android.analytics.events.datacollection

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

class AccountCreated(
    username: String?,
    city: String?,
    avatarAdded: Boolean
) : DefaultEvent(EVENT_NAME, Event.EventType.DATA_COLLECTION) {

    companion object {
        private const val EVENT_NAME = "Account Created"

        const val USERNAME = "username"
        const val CITY = "city"
        const val AVATAR_ADDED = "avatarAdded"
    }

    init {
        // A null username or city leaves its key out, while avatarAdded is always sent.
        username?.let { addProperty(USERNAME, username) }
        city?.let { addProperty(CITY, city) }
        addProperty(AVATAR_ADDED, avatarAdded)
    }
}
