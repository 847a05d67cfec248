/*
 * Pairs an OkHttp client with the MirrorHTTPService built on it.
 */
package co.solrodor.android.network

import co.solrodor.android.network.API.MirrorHTTPService

import okhttp3.OkHttpClient

internal data class ClientCacheEntry(
    val client: OkHttpClient,
    val httpService: MirrorHTTPService,
)
