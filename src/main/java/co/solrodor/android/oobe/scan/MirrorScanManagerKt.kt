/*
 * Timeout, retry counts and polling intervals for server calls and repeated mirror-state fetches.
 */
@file:JvmName("MirrorScanManagerKt")

package co.solrodor.android.oobe.scan

internal const val SERVER_TIMEOUT_SECONDS = 3L
internal const val QUICK_FETCH_STATE_RETRY = 1L
internal const val MAX_FETCH_STATE_RETRY = 5L
internal const val QUICK_INTERVAL_MILLISECONDS = 1000L
internal const val FETCH_MIRROR_STATE_INTERVAL_MILLISECONDS = 2000L
internal const val FETCH_MIRROR_STATE_INTERVAL_RANDOM_MAX = 2000
