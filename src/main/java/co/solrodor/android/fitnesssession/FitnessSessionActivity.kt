package co.solrodor.android.fitnesssession

private const val WORKOUT_IS_COMPLETE = "workoutIsComplete"

/**
 * A fraction, not a percent: 0.95 of a 1080px-wide screen is 1026px.
 */
private const val SCREEN_WIDTH_PERCENTAGE = .95
private const val BLE_ENABLE_REQUEST_CODE = 111
