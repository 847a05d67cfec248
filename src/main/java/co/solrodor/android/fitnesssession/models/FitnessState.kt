package co.solrodor.android.fitnesssession.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * This object is to support saving and restoring state associated with a
 * fitness workout.
 */
@Parcelize
data class FitnessState(
    val sessionStartTime: Long?,
    val workoutSource: String? = "On Demand"
) : Parcelable
