/*
 * Seven camera statuses, from on and off through loading, disabled, unavailable, unknown and
 * error.
 */
package co.solrodor.android.fitnesssession

enum class WorkoutCameraState {
    On, Off, Loading, Disabled, Unavailable, Unknown, Error
}
