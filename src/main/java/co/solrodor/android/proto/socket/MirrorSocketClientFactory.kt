/*
 * Builds MirrorSocketClient instances for the RxWebSocketClientFactory interface and passes the
 * URI and connect callback straight through.
 */
package co.solrodor.android.proto.socket

import java.net.URI

class MirrorSocketClientFactory : RxWebSocketClientFactory {
    override fun createWebSocketClient(
        uri: URI,
        onConnect: (RxWebSocketClient, Boolean) -> Unit
    ): MirrorSocketClient {
        return MirrorSocketClient(
            uri, onConnect
        )
    }
}
