/*
 * Carries a workout uuid, an optional variant id and workout string, and a resume flag.
 */
package co.solrodor.android.proto.service.dataStructures

data class StartWorkoutData(
    val uuid: String,
    val variantId: String?,
    val resume: Boolean,
    val workoutData: String?
)
