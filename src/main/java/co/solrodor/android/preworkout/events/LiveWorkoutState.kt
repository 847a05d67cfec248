/*
 * Possible states of a live workout, one of which carries a countdown in seconds.
 */
package co.solrodor.android.preworkout.events

sealed class LiveWorkoutState {
    object InProgress : LiveWorkoutState()
    data class BeginsIn(val seconds: Int) : LiveWorkoutState()
    object Ended : LiveWorkoutState()
    object Undefined : LiveWorkoutState()
}
