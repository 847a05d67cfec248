/*
 * Models what the progress detail screen shows: either a loaded session with its user, or an error
 * message. On success, the init block walks each exercise's heart-rate samples once. It skips
 * samples marked -1 and derives an average and the count of usable samples.
 */
package co.solrodor.android.progress

import co.solrodor.android.auth.model.User
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.Training

sealed class ProgressDetailState {
    data class Success<T : FitnessSession>(
        val item: T,
        val user: User
    ) : ProgressDetailState() {
        @Suppress("DEPRECATION")
        @Deprecated(
            "Please use FitnessSession extension function",
            ReplaceWith("item.getAverageHeartRate()", "co.solrodor.android.util.getAverageHeartRate")
        )
        val averageHeartRate: Float

        val totalHeartRatePoints: Float

        init {
            var numPoints = 0f
            var sum = 0f

            for (exercise in item.exercises) {
                val heartRatePoints = exercise.hrData
                val numExercisePoints = heartRatePoints?.size ?: 0
                numPoints += numExercisePoints

                heartRatePoints?.apply {
                    for (heartRatePoint in this) {
                        // A value of -1 marks a sample with no reading. It was already counted
                        // through size, so it is taken back out here. Example: samples 100, -1 and
                        // 120 give numPoints 2 and sum 220, so the average is 110.
                        if (heartRatePoint.value == -1f) {
                            numPoints -= 1f
                        } else {
                            sum += heartRatePoint.value
                        }
                    }
                }
            }

            averageHeartRate =
                if (numPoints > 0) {
                    sum / numPoints
                } else {
                    (item as? Training)?.averageHeartRate?.toFloat() ?: 0f
                    // Handle case when all entries are -1 and there are none left to average
                }

            totalHeartRatePoints = numPoints
        }

    }

    data class Error(val errorMessage: String) : ProgressDetailState()
}
