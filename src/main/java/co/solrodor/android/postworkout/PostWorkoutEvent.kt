/*
 * Navigation events for the post-workout flow: open feedback with an optional source and start
 * time, open sharing with the full tracking state, or finish.
 */
package co.solrodor.android.postworkout

import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.model.Workout

sealed class PostWorkoutEvent {
    data class ShowFeedbackActivity(
        val workout: Workout,
        val workoutSource: String? = null,
        val sessionStartTime: Long? = null
    ) : PostWorkoutEvent()

    data class ShowShareActivity(
        val workout: Workout,
        val fitnessState: FitnessState
    ) : PostWorkoutEvent()

    object Completed : PostWorkoutEvent()
}
