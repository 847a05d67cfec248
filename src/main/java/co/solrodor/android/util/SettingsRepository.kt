package co.solrodor.android.util

/**
 * Volume stays within 0..100 and defaults to the midpoint.
 */
private const val MIN_VOLUME_LEVEL = 0

private const val DEFAULT_PHOTO_REMIND_ME_LATER_COUNT = 0
private const val DEFAULT_APP_OPENED_COUNT = 0
private const val MAX_VOLUME_LEVEL = 100
private const val DEFAULT_VOLUME_LEVEL = 50
private const val DEFAULT_MIRROR_BRIGHTNESS = 50
