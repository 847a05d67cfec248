/*
 * Wraps a Java-WebSocket client so that connection status and decoded binary messages arrive as
 * RxJava streams. A blocking connect that succeeds calls the onConnect callback with false. When
 * the socket opens, it sets the lost-connection timeout, emits Open and starts a ping timer that
 * fires every second. A close emits ClosedRemote or ClosedLocal and stops that timer. Binary
 * frames are decoded into Envelope values. Text frames are ignored, and errors are only logged.
 */
package co.solrodor.android.proto.socket

import co.solrodor.android.util.MessageAdapter
import co.solrodor.android.util.timberSubscribe

import com.solrodor.proto.Envelope

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.net.URI
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

import org.java_websocket.client.WebSocketClient
import org.java_websocket.exceptions.WebsocketNotConnectedException
import org.java_websocket.handshake.ServerHandshake

import timber.log.Timber

private const val CONNECTION_LOST_TIMEOUT_SEC = 45
const val PING_INITIAL_DELAY = 1000L
const val PING_INTERVAL = 1000L

class MirrorSocketClient(
    uri: URI,
    private val onConnect: (RxWebSocketClient, Boolean) -> Unit
) :
    WebSocketClient(uri), RxWebSocketClient {

    /**
     * PublishSubject keeps no history, so a subscriber sees only the statuses emitted after it
     * subscribes.
     */
    private val socketStatusSubject = PublishSubject.create<SocketStatus>()
    override val socketStatus: Observable<SocketStatus> = socketStatusSubject

    private val envelopeSubject = PublishSubject.create<Envelope>()
    override val envelope: Observable<Envelope> = envelopeSubject

    /**
     * Starts out already disposed, so startPingTimer and onClose can dispose it before any timer
     * exists without a null check.
     */
    private var pingDisposable: Disposable = Disposables.disposed()

    override fun connectBlocking(timeout: Long, timeUnit: TimeUnit): Boolean {
        val success = super.connectBlocking(timeout, timeUnit)
        if (success) {
            onConnect.invoke(this, false)
        }
        return success
    }

    override fun onOpen(handshakeData: ServerHandshake?) {
        setConnectionLostTimeout(CONNECTION_LOST_TIMEOUT_SEC)
        socketStatusSubject.onNext(SocketStatus.Open)
        startPingTimer()
    }

    private fun startPingTimer() {
        // Cancels any earlier timer so that a reopened socket never runs two ping loops at once.
        pingDisposable.dispose()

        pingDisposable = Observable.interval(PING_INITIAL_DELAY, PING_INTERVAL, TimeUnit.MILLISECONDS, Schedulers.io())
            .timberSubscribe { sendPing() }
    }

    override fun sendPing() {
        try {
            super.sendPing()
        } catch (_: WebsocketNotConnectedException) {
            // Ignored: the socket is not connected
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        socketStatusSubject.onNext(if (remote) SocketStatus.ClosedRemote else SocketStatus.ClosedLocal)
        pingDisposable.dispose()
    }

    override fun onMessage(message: String?) {
        // Do nothing
    }

    override fun onMessage(bytes: ByteBuffer) {
        val byteArray = bytes.array()

        // Frames that decode to null are dropped and nothing is emitted.
        MessageAdapter.decode(byteArray)?.let {
            envelopeSubject.onNext(it)
        }
    }

    override fun onError(exception: Exception?) {
        // just log the exception here
        Timber.e(exception)
    }
}
