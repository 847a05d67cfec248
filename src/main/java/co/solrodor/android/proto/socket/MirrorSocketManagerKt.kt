/*
 * Internal constants for socket management: a minimum feature version, retry limits and a reset
 * response timeout in seconds.
 */
@file:JvmName("MirrorSocketManagerKt")

package co.solrodor.android.proto.socket

import co.solrodor.android.util.Version

internal val MIN_VERSION_FOR_SUPPORTED_FEATURES = Version("0.0.4")
internal const val AGGRESSIVE_RETRIES = 10
internal const val MAX_RETRY_INTERVAL = 60
internal const val RESET_RESPONSE_TIMEOUT_SECONDS = 2L
