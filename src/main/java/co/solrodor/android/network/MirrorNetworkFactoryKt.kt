/*
 * Timeout, cache size and ping tuning used by MirrorNetworkFactory.
 */
package co.solrodor.android.network

internal const val OKHTTP_TIMEOUT_SECONDS = 20L

internal const val CACHE_ENTRY_COUNT = 4

internal const val WEBSOCKET_PING_INTERVAL = 2500L
