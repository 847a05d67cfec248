/*
 * Computes a session's mean heart rate across all exercises, falling back to a Training's stored
 * average when no usable samples exist.
 */
package co.solrodor.android.util

import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.Training

fun FitnessSession.getAverageHeartRate(): Float {
    var heartRateTotal = 0F
    var heartRateSamples = 0F

    exercises.forEach {
        heartRateSamples += it.hrData?.size ?: 0
        it.hrData?.let {
            it.forEach {
                // Points valued -1 are left out of the average
                if (it.value == -1.0f) {
                    heartRateSamples -= 1
                } else {
                    heartRateTotal += it.value
                }
            }
        }
    }

    // Example: values 100, -1 and 120 leave 2 samples totalling 220, giving 110.
    return if (heartRateSamples > 0) {
        heartRateTotal / heartRateSamples
    } else if (this is Training) {
        averageHeartRate?.toFloat() ?: 0.0F
    } else {
        0.0F
    }
}
