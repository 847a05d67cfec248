/*
 * Parcelable model of a week's progress, read by Gson: the JSON key completion fills stats,
 * alongside lists of workouts and trainings.
 */
package co.solrodor.android.tabs.progress.page.models

import android.os.Parcelable
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeeklyProgress(@SerializedName("completion") val stats: Stats,
                          val workouts: List<Workout>,
                          val trainings: List<Training>): Parcelable {

    @Parcelize
    data class Stats(val caloricBurn: Double = 0.0,
                     @SerializedName("minutes_in_zone")val minInZone: Int = 0,
                     @SerializedName("workout_time_msec")val workoutTime: Int = 0): Parcelable
}
