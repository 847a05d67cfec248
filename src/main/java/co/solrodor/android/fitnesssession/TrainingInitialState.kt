/*
 * Two starting modes for a training: normal, or already in progress.
 */
package co.solrodor.android.fitnesssession

enum class TrainingInitialState {
    NORMAL,
    IN_PROGRESS
}
