/*
 * A workout event: an action, the occupant data, and an optional sender uuid and timestamp.
 * forPosition returns a copy at another position, and fromJson yields null when Gson leaves data
 * null or its position is negative.
 */
package co.solrodor.android.pubnub

import com.google.gson.Gson
import com.google.gson.JsonElement

data class PresenceHistory(
    val action: PresenceAction?,
    val data: OccupantData,
    val uuid: String? = null,
    val timestamp: Long? = null
) {
    fun forPosition(position: Long): PresenceHistory {
        return copy(data = data.copy(workoutPosition = position))
    }

    companion object {
        fun fromJson(json: JsonElement, gson: Gson): PresenceHistory? {
            val presence = gson.fromJson(json, PresenceHistory::class.java)
            if (presence.data != null && presence.data.isValid) {
                return presence
            } else return null
        }
    }
}
