package co.solrodor.android.fitnesssession.workout

/**
 * 5 * 60 = 300.
 */
private const val POSTWORKOUT_SESSION_TRESHOLD = 5 * 60
/**
 * 60 * 1000 = 60,000, one minute in milliseconds.
 */
private const val SEEK_REQUEST_AMOUNT = 60 * 1000
