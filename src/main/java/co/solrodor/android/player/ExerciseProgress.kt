/*
 * Immutable running tally for one exercise. incrementEffort returns a copy with the extra minutes
 * and heartbeats added, and each copy recomputes its average heart rate and calories from its own
 * totals.
 */
package co.solrodor.android.player

import co.solrodor.android.model.Exercise
import co.solrodor.android.utils.workoututil.WorkoutCaloriesCalculator

data class ExerciseProgress(
    val calculator: WorkoutCaloriesCalculator,
    val exercise: Exercise,
    val elapsedTimeMins: Float = 0F,
    val heartbeats: Float? = null
) {
    /**
     * Heartbeats divided by minutes. For example, 300 beats over 2.5 minutes gives 120. It is null
     * whenever heartbeats is null.
     */
    val averageHeartRate: Float? = heartbeats?.div(elapsedTimeMins)

    fun incrementEffort(durationMins: Float, heartRate: Float? = null): ExerciseProgress {
        val updatedTime = elapsedTimeMins + durationMins
        // Adds heart rate times duration, so 120 bpm for 0.5 min adds 60 beats. A null rate keeps
        // the old total, and if both are null the total stays null.
        val updatedHeartbeats = heartRate?.times(durationMins).let {
            if (heartbeats == null && it == null) null else if (heartbeats == null) it else it?.plus(heartbeats) ?: heartbeats
        }
        return this.copy(elapsedTimeMins = updatedTime, heartbeats = updatedHeartbeats)
    }

    val caloriesBurned =
        calculator.getWorkoutCalories(
            averageHeartRate,
            elapsedTimeMins,
            exercise.caloricBurnRate
        ).toFloat()
}
