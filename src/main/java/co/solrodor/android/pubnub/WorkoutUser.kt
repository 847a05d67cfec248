/*
 * Holds a user's join event and, once known, their leave position.
 */
package co.solrodor.android.pubnub

data class WorkoutUser(
    val joinEvent: PresenceHistory,
    val leavePosition: Long? = null
)
