/*
 * Stat strings default to empty and labelRes to null, so callers may omit any.
 */
package co.solrodor.android.postworkout

data class PostWorkoutStats (
    val firstLabel: String = "",
    val score: String = "",
    val sessionDuration : String = "",
    val minInZone : String = "",
    val labelRes: String? = null,
    val calories: String = "",
)
