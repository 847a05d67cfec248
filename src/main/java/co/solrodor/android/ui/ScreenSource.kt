package co.solrodor.android.ui

enum class ScreenSource(val value: String) {
    SETTINGS("Settings"),
    WORKOUT_PREVIEW("Workout Preview"),
    IN_WORKOUT("In Workout"),
    /**
     * Shares "In Workout" with IN_WORKOUT, so value does not uniquely identify an entry.
     */
    DIGITAL("In Workout")
    // Digital is the legacy name. The new name is in workout
}
