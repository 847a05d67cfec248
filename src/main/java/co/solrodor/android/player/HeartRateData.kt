/*
 * Holds one heart-rate sample, with JSON keys taken from the @SerializedName annotations;
 * timestamp, points and zone keep their Kotlin names.
 */
package co.solrodor.android.player

import com.google.gson.annotations.SerializedName

data class HeartRateData(
    val timestamp: Long,

    @SerializedName("exercise_position")
    val exercisePositionMsec: Long,

    @SerializedName("workout_position")
    val workoutPositionMsec: Long,

    @SerializedName("value")
    val bpm: Int,

    @SerializedName("cumulative_points")
    val cumulativePoints: Int = 0,

    val points: Int = 0,

    val zone: Int
)
