/*
 * Holds one row's data: its device, the shared click subject, label and checked state.
 */
package co.solrodor.android.preworkout.playerlist

import io.reactivex.subjects.PublishSubject

data class WorkoutPlayerListModel(
    val device: WorkoutPlayerDevice,
    val clickListener: PublishSubject<WorkoutPlayerDevice>,
    val deviceName: String? = null,
    val isSelected: Boolean = false
)
