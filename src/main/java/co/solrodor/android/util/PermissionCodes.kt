package co.solrodor.android.util

//region Permission Codes

/**
 * This is the code passed in when requesting to turn on location.
 */
const val PERMISSION_CODE_FINE_LOCATION = 1001

/**
 * This is the code passed in when requesting to turn on the camera.
 */
const val CAMERA_CODE = 1003

/**
 * This is the code passed in when requesting permission to access the phone's photo library.
 */
const val PHOTO_LIBRARY_CODE = 1004
