package co.solrodor.android.preworkout

private const val TAG_CONTROLS_SHEET = "controlsSheet"
private const val TAG_RESUME_ACTIONS = "resumeActions"
private const val WORKOUT_IS_COMPLETE = "workoutIsComplete"

private const val SCREEN_WIDTH_PERCENTAGE = 0.95
/**
 * Request codes differ so onActivityResult can tell the results apart.
 */
private const val WORKOUT_REQUEST_CODE = 101
private const val BLE_ENABLE_REQUEST_CODE = 111
