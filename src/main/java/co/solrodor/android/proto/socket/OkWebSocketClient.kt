/*
 * Wraps an OkHttp WebSocket as an RxWebSocketClient, publishing decoded Envelope messages and
 * connection status through two PublishSubjects. A connection attempt starts through the connector
 * as soon as the object is built, and the listener callbacks then drive internalState. When a
 * failure is a pong timeout, the client swaps in a fresh socket from the connector and queues
 * outgoing messages until that socket opens, then replays them. Callbacks from replaced sockets
 * are ignored by comparing them against the current webSocket. State changes happen under the
 * instance lock through @Synchronized methods.
 */
package co.solrodor.android.proto.socket

import android.os.SystemClock
import co.solrodor.android.util.MessageAdapter
import com.solrodor.proto.Envelope
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.net.SocketTimeoutException
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import timber.log.Timber

private const val CLOSE_STATUS_CODE_NORMAL: Int = 1000
private const val PONG_EXCEPTION_TEXT: String = "didn't receive pong"
/**
 * Upper limit on the total time spent in pong recovery, counted from when recovery began rather
 * than from the latest failure.
 */
private const val PONG_TIMEOUT_MS: Int = 45000

class OkWebSocketClient(
    private val onConnect: (RxWebSocketClient, Boolean) -> Unit,
    private val connector: (WebSocketListener) -> WebSocket
) : WebSocketListener(), RxWebSocketClient {

    override val socketStatus: Observable<SocketStatus>
        get() = socketStatusSubject
    private val socketStatusSubject = PublishSubject.create<SocketStatus>()

    override val envelope: Observable<Envelope>
        get() = envelopeSubject
    private val envelopeSubject = PublishSubject.create<Envelope>()
    /**
     * Created during construction and replaced on each pong recovery; only callbacks from the
     * current instance are acted on.
     */
    private var webSocket: WebSocket = connector(this)

    private var internalState: OkSocketState = OkSocketState.Pending
    /**
     * Holds messages sent during pong recovery, replayed in order on the next successful open.
     */
    private val messageQueue = LinkedList<ByteArray>()

    @Synchronized
    override fun connectBlocking(timeout: Long, unit: TimeUnit): Boolean {
        // don't handle this, OkWebsocket always connects asynchronously
        if (internalState == OkSocketState.Pending || internalState == OkSocketState.Open) {
            return true
        } else {
            throw IllegalStateException("Do not attempt to reuse RxWebSocketClient instances")
        }
    }

    @Synchronized
    override fun close() {
        // Setting Closing first makes closingReason report ClosedLocal when onClosing or onClosed
        // follows.
        internalState = OkSocketState.Closing
        webSocket.close(CLOSE_STATUS_CODE_NORMAL, null)
    }

    override fun closeBlocking() {
        close()
    }

    @Synchronized
    override fun send(message: ByteArray) {
        val state = internalState
        if (state is OkSocketState.PongRecovery) {
            messageQueue.add(message)
            Timber.i("OkWebSocketClient queued message due to state $internalState, current queue size: ${messageQueue.size}")
        } else if (state == OkSocketState.Pending || state == OkSocketState.Open) {
            webSocket.send(ByteString.of(*message))
        } else {
            Timber.i("OkWebSocketClient send() called while closing, ignored")
        }
    }

    @Synchronized
    override fun onOpen(ws: WebSocket, response: Response) {
        super.onOpen(ws, response)
        if (ws == webSocket) {
            val wasConnecting = internalState

            // State becomes Open before the replay so that send() writes directly instead of
            // queueing the messages again.
            internalState = OkSocketState.Open

            if (wasConnecting is OkSocketState.PongRecovery) {
                // successful recovery, send backed up messages
                messageQueue.forEach { send(it) }
                // The size is logged before clear(), so it reports the number of messages
                // replayed.
                Timber.i("OkWebSocketClient recovered from pong failure, sent ${messageQueue.size} messages")
                messageQueue.clear()
                // A recovered connection emits no Open on socketStatus; it is signalled only
                // through onConnect with true.
                onConnect(this, true)
            } else {
                socketStatusSubject.onNext(SocketStatus.Open)
                onConnect(this, false)
            }

        } else {
            Timber.i("OkWebSocketClient received onOpen() for old websocket")
        }
    }

    @Synchronized
    override fun onClosing(ws: WebSocket, code: Int, reason: String) {
        super.onClosing(ws, code, reason)
        if (ws == webSocket) {
            // captured before the state changes to Closed
            val closingReason = this.closingReason
            socketStatusSubject.onNext(closingReason)
            internalState = OkSocketState.Closed

            // A remotely started close is answered with a close frame; after a local close() one
            // was already sent.
            if (closingReason === SocketStatus.ClosedRemote) {
                webSocket.close(CLOSE_STATUS_CODE_NORMAL, null)
            }
        } else {
            Timber.i("OkWebSocketClient received onClosing() for old websocket")
        }
    }

    @Synchronized
    override fun onClosed(ws: WebSocket, code: Int, reason: String) {
        super.onClosed(ws, code, reason)
        if (ws == webSocket) {
            // Skips the emit when onClosing has already reported the close, so each close is
            // published once.
            if (internalState != OkSocketState.Closed) {
                socketStatusSubject.onNext(closingReason)
                internalState = OkSocketState.Closed
            }
        } else {
            Timber.i("OkWebSocketClient received onClosed() for old websocket")
        }
    }

    @Synchronized
    override fun onMessage(ws: WebSocket, bytes: ByteString) {
        super.onMessage(ws, bytes)
        if (ws == webSocket) {
            val envelope = MessageAdapter.decode(bytes.toByteArray())
            // Payloads that decode to null are dropped without notice.
            if (envelope != null) {
                envelopeSubject.onNext(envelope)
            }
        } else {
            Timber.i("OkWebSocketClient received onMessage() for old websocket")
        }
    }

    @Synchronized
    override fun onFailure(ws: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(ws, t, response)

        if (ws == webSocket) {
            if (isPongFailure(t)) {
                val oldState = internalState
                if (oldState is OkSocketState.PongRecovery) {
                    Timber.i("OkWebSocketClient had pong failure, already in recovery")

                    // if we've been in recovery too long, we need to fail for real
                    if (SystemClock.elapsedRealtime() - oldState.startTime > PONG_TIMEOUT_MS) {
                        Timber.i("OkWebSocketClient overall pong timeout, failing")
                        fail(t)
                        return
                    }
                } else {
                    Timber.i("OkWebSocketClient had pong failure, entering recovery")
                    internalState = OkSocketState.PongRecovery(SystemClock.elapsedRealtime())
                }

                // The connector attaches this same listener, and later callbacks from the old
                // socket fail the ws == webSocket check.
                webSocket = connector(this)
            } else {
                // Any other failure closes the client permanently, and connectBlocking will then
                // throw.
                fail(t)
            }
        } else {
            Timber.i("OkWebSocketClient received onFailure() for old websocket")
        }
    }

    private fun isPongFailure(t: Throwable): Boolean {
        // A null message counts as empty, so only a SocketTimeoutException whose message contains
        // the pong text qualifies.
        return t is SocketTimeoutException && (t.message ?: "").contains(PONG_EXCEPTION_TEXT)
    }

    private fun fail(t: Throwable) {
        socketStatusSubject.onNext(closingReason)
        internalState = OkSocketState.Closed
    }

    /**
     * Reports ClosedLocal only while close() has set Closing; every other state, including Closed,
     * yields ClosedRemote.
     */
    private val closingReason: SocketStatus
        get() = if (internalState == OkSocketState.Closing) SocketStatus.ClosedLocal else SocketStatus.ClosedRemote
}
