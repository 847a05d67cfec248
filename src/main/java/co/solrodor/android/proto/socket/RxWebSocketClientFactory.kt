/*
 * Builds an RxWebSocketClient for a URI, passing along the callback invoked on connect.
 */
package co.solrodor.android.proto.socket

import java.net.URI

interface RxWebSocketClientFactory {
    fun createWebSocketClient(uri: URI, onConnect: (RxWebSocketClient, Boolean) -> Unit): RxWebSocketClient
}
