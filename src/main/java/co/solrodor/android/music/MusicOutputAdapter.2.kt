package co.solrodor.android.music

/**
 * The two row kinds need distinct values so they are never confused.
 */
private const val TYPE_DEVICE = 0
private const val TYPE_MIRROR_SPEAKERS = 1
