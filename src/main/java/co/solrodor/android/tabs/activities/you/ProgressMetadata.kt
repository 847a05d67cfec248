/*
 * Carries one progress period as a parcelable value: its label, its challenge, whether
 * neighbouring periods exist, and an optional start date.
 */
package co.solrodor.android.tabs.activities.you

import android.os.Parcelable

import co.solrodor.android.model.ProgressChallenge

import kotlinx.android.parcel.Parcelize

import org.threeten.bp.LocalDate

@Parcelize
data class ProgressMetadata(
    val timePeriod: String,
    val challenge: ProgressChallenge,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val startDate: LocalDate?
): Parcelable
