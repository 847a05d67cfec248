/*
 * Records one performed exercise with its time in exercise, rest time and heart-rate samples. JSON
 * keys come from @SerializedName, timeInExercise can be changed after creation, and hrData starts
 * as an empty mutable list.
 */
package co.solrodor.android.player

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PerformedExercise(
        @SerializedName("workout_exercise_id")
    val id: Int,
        @SerializedName("completed_msec")
    var timeInExercise: Int,
        @SerializedName("completed_at")
    val completedAt: Int = 0,
    @SerializedName("rest_completed_msec")
    val restCompletedMsec: Int = 0,
    @SerializedName("hr_data")
    val hrData: MutableList<HeartRateData> = ArrayList()
)
