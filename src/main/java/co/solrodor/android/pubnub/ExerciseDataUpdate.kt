/*
 * Gson model of one exercise's work and rest durations, keyed by JSON field wte_id.
 */
package co.solrodor.android.pubnub

import com.google.gson.annotations.SerializedName

data class ExerciseDataUpdate(
    @SerializedName("wte_id")
    val id: String,
    val duration: Int,
    val rest_duration: Int
)
