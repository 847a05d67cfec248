/*
 * Four kinds of camera dialog: a confirmation, a popover, or one of two errors.
 */
package co.solrodor.android.fitnesssession

enum class WorkoutCameraModal {
    Confirmation,
    Popover,
    GeneralError,
    NoSpaceError
}
