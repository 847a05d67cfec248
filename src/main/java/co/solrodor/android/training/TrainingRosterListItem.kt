/*
 * Sealed item kinds for the roster list: one entry per training and one shared booking entry.
 */
package co.solrodor.android.training

import co.solrodor.android.model.Training

sealed class TrainingRosterListItem {
    data class ActiveTraining(val training: Training) : TrainingRosterListItem()
    object BookTraining : TrainingRosterListItem()
}
