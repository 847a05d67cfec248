@file:JvmName("MirrorScanManagerKt")

package co.solrodor.android.oobe.scan

private const val SERVER_TIMEOUT_SECONDS = 3L
private const val QUICK_FETCH_STATE_RETRY = 1L
private const val MAX_FETCH_STATE_RETRY = 5L
private const val QUICK_INTERVAL_MILLISECONDS = 1000L
private const val FETCH_MIRROR_STATE_INTERVAL_MILLISECONDS = 2000L
/**
 * Random bound in milliseconds, paired with the 2000 ms fetch interval.
 */
private const val FETCH_MIRROR_STATE_INTERVAL_RANDOM_MAX = 2000
