/*
 * Gson model that reads only the workout start time from an occupant's state.
 */
package co.solrodor.android.pubnub

import com.google.gson.annotations.SerializedName

data class OccupantState(
    @SerializedName("workout_started_at") val startTime: Long? = null
)
