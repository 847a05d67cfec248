/*
 * Keeps one bound connection to ProtoService and moves through three states. connectToService
 * binds and starts a 3000 ms timeout; the service connection callback then switches to ready and
 * starts a dispatcher on an io thread; timeout, disconnect or shutdown return to no service.
 * Requests go into a bounded queue that the dispatcher drains into the binder, and service
 * responses are forwarded to the shared response subjects. Every state change is emitted on
 * onStateChange, which also drives the optional auto-reconnect and stops the dispatcher.
 */
package co.solrodor.android.proto.manager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.SystemClock

import co.solrodor.android.MirrorApp
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoRequestStatus
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.service.ProtoService
import co.solrodor.android.proto.service.ProtoServiceBinder
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class ProtoServiceManager @Inject constructor(private val context: MirrorApp,
                                              private val protoResponseDispatcher: ProtoResponseSubjects
) : IProtoServiceManager, IProtoResponseObserver {

    companion object {
        /**
         * Milliseconds to wait for onServiceConnected after bindService. When they pass,
         * enterNoServiceState runs on a computation thread.
         */
        const val BINDER_TIMEOUT_MS: Long = 3000
    }


    /**
     * Replays the current state to each new subscriber. The dispatcher and the auto-reconnect
     * subscription both rely on that replay.
     */
    val onStateChange: BehaviorSubject<ProtoServiceManagerState> = BehaviorSubject
            .createDefault(ProtoServiceManagerState.NO_SERVICE)
    private val serviceConnection: ServiceConnection = buildServiceConnection()

    /**
     * Maximum number of requests waiting for the dispatcher. A 1001st offer fails, and sendRequest
     * answers Queue full.
     */
    private val queueCapacity = 1000

    private var reconnectDisposable: Disposable? = null
    private var serviceBinder: ProtoServiceBinder? = null
    private lateinit var requestDispatcher: ServiceRequestDispatcher
    var dispatchDispose: Disposable? = null
    private var protoResponseDisposable: Disposable? = null
    /**
     * Pending bind timeout, present only while in AWAITING_SERVICE. It is cleared on connect or
     * when returning to no service.
     */
    private var awaitingTimeout: Disposable? = null

    /**
     * Read from binder callbacks, the timer thread and request senders, hence volatile. Each
     * assignment, even of the same value, is also emitted on onStateChange.
     */
    @Volatile
    var state: ProtoServiceManagerState = ProtoServiceManagerState.NO_SERVICE
        private set(value) {
            field = value
            onStateChange.onNext(value)
        }

    private val requestQueue: BlockingQueue<ProtoRequest> = ArrayBlockingQueue(queueCapacity)

    /**
     * At construction nothing is bound or dispatching, so this only publishes NO_SERVICE again.
     */
    init {
        enterNoServiceState()
    }

    /**
     * Only starts from NO_SERVICE: a call while awaiting or ready returns false and changes
     * nothing. The reconnect subscription is made at most once until shutdown clears it.
     */
    override fun connectToService(automaticallyReconnect: Boolean) : Boolean {
        if (state == ProtoServiceManagerState.NO_SERVICE) {
            enterAwaitingState()
            if (automaticallyReconnect && reconnectDisposable == null) {
                reconnectDisposable = buildAutoReconnectSubscription()
            }
            return true
        }
        Timber.e("Called connect to service in invalid state. Ignoring")
        return false

    }

    private fun buildAutoReconnectSubscription(): Disposable {
        // Subscribed after enterAwaitingState, so the replayed value is AWAITING_SERVICE and no
        // immediate reconnect happens. Each later return to NO_SERVICE calls connectToService
        // again, which binds anew without adding a second subscription.
        return onStateChange.timberSubscribe {
            if (it == ProtoServiceManagerState.NO_SERVICE) {
                Timber.e("ProtoService not available. Attempting reconnect")
                connectToService(true)
            }
        }
    }

    /**
     * Accepts requests while awaiting as well as while ready. They wait in the queue until the
     * dispatcher starts, and the queue clear drops them if the wait ends in NO_SERVICE.
     */
    override fun sendRequest(request: ProtoRequest): ProtoRequestStatus {
        Timber.d("attempting to send $request")
        return if (state == ProtoServiceManagerState.AWAITING_SERVICE ||
                state == ProtoServiceManagerState.SERVICE_READY) {
            val singleCallback = SingleSubject.create<ProtoResponse>()
            val sent = requestQueue.offer(request)
            if (!sent) {
                Timber.e(IllegalStateException("ProtoServiceManager queue full, sending $request. " +
                        "Current state is ${state.name}. " +
                        "\n DispatchDispose is ${dispatchDispose}" +
                        "\n RequestDispatcher isRunning is ${if (this::requestDispatcher.isInitialized) requestDispatcher.isRunning() else null}"))
                return ProtoRequestStatus.Error("Queue full")
            }
            ProtoRequestStatus.Pending(singleCallback)
        } else {
            ProtoRequestStatus.Error("Invalid State")
        }
    }


    /**
     * Forwards each response from the bound service to the shared subjects that onResponse reads
     * from.
     */
    private fun onProtoResponse(response: ProtoResponse) {
        protoResponseDispatcher.onNext(response)
    }

    override fun <T : ProtoResponse> onResponse(cls: Class<T>): Observable<T> {
        return protoResponseDispatcher.onResponse(cls)
    }

    /**
     * The reconnect subscription is disposed first, so the NO_SERVICE emitted below does not start
     * a new bind.
     */
    override fun shutdown() {
        reconnectDisposable?.dispose()
        reconnectDisposable = null
        enterNoServiceState()
    }

    private fun buildServiceConnection(): ServiceConnection {
        return object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
                Timber.d("service connected: $componentName")
                // A late connection after the timeout or shutdown is ignored. A binder of another
                // type is also ignored, which leaves the timeout to return to NO_SERVICE.
                if (state != ProtoServiceManagerState.AWAITING_SERVICE) {
                    Timber.e("Received service serviceBinder in invalid state. ignoring")
                    return
                }
                if (service is ProtoServiceBinder) {
                    // The timeout must be cancelled here, or it would tear down the ready state
                    // 3000 ms after binding.
                    awaitingTimeout?.dispose()
                    awaitingTimeout = null
                    enterReadyState(service)
                }
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                Timber.d("service disconnected: $componentName")
                if (state != ProtoServiceManagerState.SERVICE_READY) {
                    Timber.e("disconnected service serviceBinder in invalid state. ignoring")
                    return
                }
                enterNoServiceState()
            }
        }
    }

    /**
     * Synchronized because the timer, binder callbacks and shutdown can all call it. It drops
     * queued requests, stops response forwarding and the timeout, and stops and wakes the
     * dispatcher. It then unbinds and publishes NO_SERVICE last, so the emission and any reconnect
     * it triggers see the cleaned-up fields.
     */
    @Synchronized
    fun enterNoServiceState() {
        requestQueue.clear()
        protoResponseDisposable?.dispose()
        protoResponseDisposable = null
        awaitingTimeout?.dispose()
        awaitingTimeout = null
        if (this::requestDispatcher.isInitialized) {
            // isRunning returns the dispatcher's own flag, so clearing it stops the loop at its
            // next check.
            requestDispatcher.isRunning().set(false)
            // Wake the dispatcher blocked on take() so it notices it has been stopped
            requestQueue.offer(ProtoRequest.Shutdown)
            SystemClock.sleep(250)
        }
        dispatchDispose?.dispose()
        // A pending bind is dropped only when no reconnect follows (shutdown, or no auto-reconnect):
        // the reconnect binds the same connection again, which takes the pending bind over.
        if (serviceBinder != null ||
                (state == ProtoServiceManagerState.AWAITING_SERVICE && reconnectDisposable == null)) {
            try {
                context.unbindService(serviceConnection)
            } catch (t: Throwable) {
                Timber.e(t, "Failed to unbind service")
            }
        }
        serviceBinder = null

        state = ProtoServiceManagerState.NO_SERVICE
    }

    /**
     * The state is set to SERVICE_READY before the dispatcher is built, so the state it replays on
     * subscribing keeps its loop running.
     */
    private fun enterReadyState(binder: ProtoServiceBinder) {
        serviceBinder = binder
        state = ProtoServiceManagerState.SERVICE_READY

        requestDispatcher = ServiceRequestDispatcher(requestQueue, onStateChange, binder)
        protoResponseDisposable = binder.service!!
                .getOnProtoResponseReceived().subscribe({ onProtoResponse(it) },
                        { Timber.e(it) })


        // dispatch blocks on the queue until stopped, so it runs on an io thread rather than the
        // binder callback thread.
        dispatchDispose = Completable.fromAction {
            requestDispatcher.dispatch()
        }.subscribeOn(Schedulers.io())
                .subscribe({}, { Timber.e(it) })

    }

    /**
     * The state is set before bindService, because onServiceConnected only accepts a binder in
     * AWAITING_SERVICE.
     */
    private fun enterAwaitingState() {
        val intent = Intent(context, ProtoService::class.java)
        state = ProtoServiceManagerState.AWAITING_SERVICE
        awaitingTimeout = Completable
                .timer(BINDER_TIMEOUT_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
                .timberSubscribe { enterNoServiceState() }
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }
}
