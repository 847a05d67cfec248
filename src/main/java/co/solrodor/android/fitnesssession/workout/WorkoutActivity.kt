package co.solrodor.android.fitnesssession.workout

/**
 * Tag string for the camera modal, visible only within this file.
 */
private const val TAG_CAMERA_MODAL = "cameraModal"
