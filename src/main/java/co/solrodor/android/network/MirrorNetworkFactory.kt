/*
 * Builds and caches one OkHttp client and MirrorHTTPService per MirrorServiceMetadata, deriving
 * each client from the injected root client. Both public getters go through the same synchronized
 * lookup, so a key's service always runs on that key's client. The cache holds CACHE_ENTRY_COUNT
 * entries in least-recently-used order. A fifth distinct key evicts the oldest entry, and asking
 * for that key again builds a fresh pair.
 */
package co.solrodor.android.network

import co.solrodor.android.network.API.MirrorHTTPService
import co.solrodor.android.oobe.models.MirrorServiceMetadata

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class MirrorNetworkFactory @Inject constructor(
    @Named("OkHttpRoot")
    private val rootClient: OkHttpClient,
    private val callAdapterFactory: RxJava2CallAdapterFactory,
    private val gsonConverterFactory: GsonConverterFactory,
) {
    private val clients = androidx.collection.LruCache<MirrorServiceMetadata, ClientCacheEntry>(CACHE_ENTRY_COUNT)

    fun getClient(key: MirrorServiceMetadata): OkHttpClient = getOrCreateEntry(key).client
    fun getHttpService(key: MirrorServiceMetadata): MirrorHTTPService = getOrCreateEntry(key).httpService

    /**
     * The whole check-build-put runs under the instance lock, so concurrent first calls for one
     * key create a single entry instead of racing.
     */
    @Synchronized
    private fun getOrCreateEntry(key: MirrorServiceMetadata): ClientCacheEntry {
        var entry = clients.get(key)
        if (entry == null) {
            val client = buildOkHttpClient(key)
            entry = ClientCacheEntry(client = client, httpService = buildHttpService(client))
            clients.put(key, entry)
        }

        return entry
    }

    private fun buildOkHttpClient(
        metadata: MirrorServiceMetadata,
    ): OkHttpClient {
        // newBuilder keeps the root client's connection pool and dispatcher, then overrides the
        // timeouts. Each phase and the whole call are capped at 20 seconds, and websocket pings go
        // out every 2.5 seconds.
        val clientBuilder = rootClient.newBuilder()
            .pingInterval(
                WEBSOCKET_PING_INTERVAL,
                TimeUnit.MILLISECONDS
            )
            .retryOnConnectionFailure(true)
            .callTimeout(OKHTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .connectTimeout(OKHTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(OKHTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(OKHTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS)

        return clientBuilder.addMirrorSocketFactory(metadata).build()
    }

    private fun buildHttpService(
        okHttpClient: OkHttpClient,
    ): MirrorHTTPService {
        return MirrorHTTPService(
            client = okHttpClient,
            callAdapterFactory = callAdapterFactory,
            gsonConverterFactory = gsonConverterFactory,
        )
    }
}
