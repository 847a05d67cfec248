/*
 * Contract for a client that sends raw byte messages and exposes connection status and decoded
 * Envelope messages as Rx observables.
 */
package co.solrodor.android.proto.socket

import com.solrodor.proto.Envelope
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

interface RxWebSocketClient {
    @Throws(InterruptedException::class)
    fun connectBlocking(timeout: Long, unit: TimeUnit): Boolean
    fun close()
    fun closeBlocking()
    fun send(message: ByteArray)
    val socketStatus: Observable<SocketStatus>
    val envelope: Observable<Envelope>
}
