/*
 * Three starting modes for a workout: normal, resume, or already in progress.
 */
package co.solrodor.android.fitnesssession

enum class WorkoutInitialState {
    NORMAL,
    RESUME,
    IN_PROGRESS
}
