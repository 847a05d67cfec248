/*
 * Sealed navigation events after pre-workout setup, so an exhaustive when must handle all three
 * created cases.
 */
package co.solrodor.android.preworkout.models

import co.solrodor.android.fitnesssession.WorkoutInitialState
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.player.WorkoutPlayerModel

sealed class PreWorkoutNav {
    data class WorkoutCreated(val workout: Workout, val state: WorkoutInitialState) : PreWorkoutNav()
    /**
     * Carries only a player model, unlike WorkoutCreated's workout and initial state.
     */
    data class WorkoutCreatedForPhone(val playerModel: WorkoutPlayerModel) :
        PreWorkoutNav()
    data class TrainingCreated(val training: Training) : PreWorkoutNav()
}
