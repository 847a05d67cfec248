/*
 * Defines the closed set of row models that a progress-detail list can hold: each data class
 * carries the values for one kind of row, and the item, delete and statistics rows also carry the
 * FitnessSession they belong to.
 */
package co.solrodor.android.progress

import co.solrodor.android.auth.model.User
import co.solrodor.android.fitnesssession.FitnessSession

/**
 * Being sealed, a when over these cases can be exhaustive without an else branch.
 */
sealed class ProgressDetailAdapterData {
    data class ProgressDetailItem<T : FitnessSession>(val item: T) : ProgressDetailAdapterData()
    data class ProgressDelete<T : FitnessSession>(val item: T) : ProgressDetailAdapterData()
    data class ProgressDetailTitle(val title: String) : ProgressDetailAdapterData()
    data class ProgressDifficulty(val caption: String, val difficulty: String) : ProgressDetailAdapterData()
    /**
     * mood is nullable, so a consumer has to handle a row that has a caption but no mood value.
     */
    data class ProgressMood(val caption: String, val mood: Int?) : ProgressDetailAdapterData()
    data class ProgressComment(val comment: String) : ProgressDetailAdapterData()
    data class ProgressDetailExercise(val name: String, val duration: Long) : ProgressDetailAdapterData()
    /**
     * isExpander defaults to false, so rows built without it are plain ratings.
     */
    data class ProgressRating(
        val title: String,
        val value: Int,
        val isExpander: Boolean = false
    ) : ProgressDetailAdapterData()

    /**
     * variantId, userResponse and hrMax may be null, while every other field must be supplied.
     */
    data class ProgressDetailStatistics<T : FitnessSession>(
        val score: Long,
        val completedMilliSecond: Long,
        val avgHeartRate: String,
        val hasHeartRate: Boolean,
        val minutesInZone: Long,
        val calories: String,
        val heartRate: Float,
        val variantId: String?,
        val userResponse: User?,
        val item: T,
        val hrMax: Int?
    ) : ProgressDetailAdapterData()
}
