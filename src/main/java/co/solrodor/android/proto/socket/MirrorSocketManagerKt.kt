@file:JvmName("MirrorSocketManagerKt")

package co.solrodor.android.proto.socket

import co.solrodor.android.util.Version

/**
 * File-level values; JvmName fixes their Java class as MirrorSocketManagerKt.
 */
internal val MIN_VERSION_FOR_SUPPORTED_FEATURES = Version("0.0.4")
private const val AGGRESSIVE_RETRIES = 10
private const val MAX_RETRY_INTERVAL = 60
private const val RESET_RESPONSE_TIMEOUT_SECONDS = 2L
