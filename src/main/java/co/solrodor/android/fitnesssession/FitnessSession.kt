/*
 * Describes a parcelable fitness session: its id, a settable completion flag, millisecond totals,
 * exercises, and optional calorie, rating and points results.
 */
package co.solrodor.android.fitnesssession

import android.os.Parcelable

import co.solrodor.android.model.Exercise

interface FitnessSession : Parcelable {
    val id: String
    var isComplete: Boolean
    val completedMsec: Long
    val inZoneMsec: Long
    val exercises: List<Exercise>
    val caloricBurn: Double?
    val trainerRating: Int?
    val itemRating: Int?
    val ratingComment: String?
    val ratingDifficulty: Int?
    val cumulativePoints: Long?
}
