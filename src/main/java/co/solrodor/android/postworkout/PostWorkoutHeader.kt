/*
 * Immutable header values for a finished workout; only the image is nullable.
 */
package co.solrodor.android.postworkout

data class PostWorkoutHeader(
    val contentNetworkImage: String?,
    val isComplete: Boolean,
    val title: String,
    val duration: String,
    val workoutType: String,
    val trainer_info: String,
)
