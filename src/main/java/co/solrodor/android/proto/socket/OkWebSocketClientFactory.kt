/*
 * Creates OkWebSocketClient instances whose connector opens a WebSocket to the given URI on a copy
 * of the supplied OkHttpClient that sends pings at the configured interval. setUpClient must run
 * before createWebSocketClient, because realClient is lateinit.
 */
package co.solrodor.android.proto.socket

import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

class OkWebSocketClientFactory : RxWebSocketClientFactory {

    private lateinit var realClient: OkHttpClient

    fun setUpClient(okHttpClient: OkHttpClient, pingIntervalMillis: Int) {
        realClient = okHttpClient
            .newBuilder()
            .pingInterval(pingIntervalMillis.toLong(), TimeUnit.MILLISECONDS)
            .build()
    }

    override fun createWebSocketClient(uri: URI, onConnect: (RxWebSocketClient, Boolean) -> Unit): OkWebSocketClient {
        return OkWebSocketClient(onConnect, { listener ->
            realClient.newWebSocket(Request.Builder().url(uri.toString()).build(),
                listener)
        })
    }
}
