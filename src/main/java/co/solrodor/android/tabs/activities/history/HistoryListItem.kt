/*
 * Sealed set of history row kinds: a header with its date text, or a session with its workout
 * description, optional date and optional workout or training id.
 */
package co.solrodor.android.tabs.activities.history

import co.solrodor.android.model.SessionId
import co.solrodor.android.model.WorkoutDescription
import org.threeten.bp.LocalDate

sealed class HistoryListItem {
    data class Header(val dateText: String) : HistoryListItem()

    data class Session(
        val description: WorkoutDescription,
        val date: LocalDate?,
        val workoutId: SessionId.WorkoutId?,
        val trainingId: Int?
    ) : HistoryListItem()
}
