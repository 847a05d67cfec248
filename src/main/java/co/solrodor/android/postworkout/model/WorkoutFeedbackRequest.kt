/*
 * Gson body for workout feedback; only trainerRating is renamed, to trainer_rating, and the others
 * keep their property names.
 */
package co.solrodor.android.postworkout.model

import com.google.gson.annotations.SerializedName

class WorkoutFeedbackRequest(
        @SerializedName("trainer_rating")
        val trainerRating: Int,
        val rating: Int,
        val difficulty: Int,
        val favorite: Boolean,
        val comment: String?
)
