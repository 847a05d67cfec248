package co.solrodor.android.preworkout

private const val TAG_RESUME_ACTIONS = "resumeActions"

/**
 * Keep this request code distinct from any other request code this fragment uses.
 */
private const val WORKOUT_REQUEST_CODE = 101
