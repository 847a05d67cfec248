/*
 * Gson request body for training feedback; annotations rename trainer_rating, rating_difficulty
 * and rating_comment, while rating keeps its name.
 */
package co.solrodor.android.postworkout.model

import com.google.gson.annotations.SerializedName

class TrainingFeedbackRequest(
        @SerializedName("trainer_rating")
        val trainerRating: Int,
        val rating: Int,
        @SerializedName("rating_difficulty")
        val difficulty: Int,
        @SerializedName("rating_comment")
        val comment: String?
)
