/*
 * Holds the shared letter spacing and the DiffUtil callback that the paging adapter uses to match
 * cards by rawId.
 */
package co.solrodor.android.home.classes.collections

import androidx.recyclerview.widget.DiffUtil

import co.solrodor.android.model.WorkoutCardData

internal const val LETTER_SPACING_OVERRIDE = 0.1f

internal val WorkoutCardDiffer = object : DiffUtil.ItemCallback<WorkoutCardData>() {

    override fun areItemsTheSame(oldItem: WorkoutCardData, newItem: WorkoutCardData): Boolean =
        oldItem.rawId == newItem.rawId

    // Cards count as equal when their rawId and bookmark flag match, so changes to other fields
    // cause no rebind.
    override fun areContentsTheSame(oldItem: WorkoutCardData, newItem: WorkoutCardData): Boolean =
        areItemsTheSame(oldItem, newItem) &&
            oldItem.isBookMarked == newItem.isBookMarked
}
