/*
 * Service types to browse for during network discovery.
 */
@file:JvmName("MirrorNsdManagerKt")

package co.solrodor.android.oobe.scan

/**
 * Accepts names that start with "mirror-" or that are exactly "Android".
 */
internal val MIRROR_REGEX = "^mirror-.*|^Android$".toRegex()

internal val SERVICES = listOf(
    SERVICE_LEGACY,
    SERVICE_HTTP,
    SERVICE_HTTPS,
    SERVICE_WS,
    SERVICE_WSS
)
