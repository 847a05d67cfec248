/*
 * Bundles a workout uuid with an optional variant id and workout string.
 */
package co.solrodor.android.proto.service.dataStructures

data class PreWorkoutData(
    val uuid: String,
    val variantId: String?,
    val workoutData: String?
)
