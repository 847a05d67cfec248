/*
 * Immutable bundle of one session's survey answers, passed to a view model's rate call.
 */
package co.solrodor.android.postworkout

import co.solrodor.android.fitnesssession.FitnessSession

data class Feedback(
    val session: FitnessSession,
    val workoutId: String,
    val trainerRating: Int,
    val rating: Int,
    val difficulty: Int,
    val review: String?
)
