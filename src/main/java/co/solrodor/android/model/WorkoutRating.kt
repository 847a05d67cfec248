/*
 * Holds a user's workout and difficulty scores, an optional comment and a trainer rating, mapped
 * by Gson and passed as a Parcelable.
 */
package co.solrodor.android.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WorkoutRating(
        var workout_rating: Int,
        var difficulty: Int,
        val comment: Comment?,
        @SerializedName("trainer_rating")
        val trainerRating: TrainerRating
) : Parcelable
