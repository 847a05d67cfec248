/*
 * Gson model of presence state; any absent start time, end time or exercise list stays null.
 */
package co.solrodor.android.pubnub

import com.google.gson.annotations.SerializedName

data class LiveWorkoutPubnubModel(
    @SerializedName("workout_started_at") val startTime: Long? = null,
    @SerializedName("workout_ended_at") val endTime: Long? = null,
    val exercises: List<ExerciseDataUpdate>? = null
)
