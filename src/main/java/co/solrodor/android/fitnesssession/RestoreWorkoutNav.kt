/*
 * Sealed set of restore destinations; each subtype carries the data its screen needs, and a when
 * over it must cover every subtype.
 */
package co.solrodor.android.fitnesssession

import co.solrodor.android.model.SessionId
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout

sealed class RestoreWorkoutNav {
    /** The mirror shows nothing to restore. */
    object NotStarted : RestoreWorkoutNav()
    data class InWorkout(val workout: Workout) : RestoreWorkoutNav()
    data class InTraining(val training: Training) : RestoreWorkoutNav()
    /**
     * Pre states hold only an id and a nullable raw response; in and post states hold the whole
     * model.
     */
    data class PreWorkout(val workoutId: SessionId.WorkoutId, val rawResponse: String?) : RestoreWorkoutNav()
    data class PostWorkout(val workout: Workout, val skipFeedbackSurvey: Boolean) : RestoreWorkoutNav()
    data class PreTraining(val trainingId: String, val rawResponse: String?) : RestoreWorkoutNav()
    data class PostTraining(val training: Training, val skipFeedbackSurvey: Boolean) : RestoreWorkoutNav()
}
