/*
 * Drains the manager's request queue into the bound service on the calling thread until stopped.
 * The loop runs while isRunning is true. The flag is cleared either when a state other than
 * SERVICE_READY arrives on the state stream or directly by the manager, which then offers a
 * Shutdown request to wake the blocking take.
 */
package co.solrodor.android.proto.manager

import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.service.ProtoServiceBinder
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.BlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

class ServiceRequestDispatcher(private val requestQueue: BlockingQueue<ProtoRequest>,
                               private val currentStateProvider: Observable<ProtoServiceManagerState>,
                               private val serviceBinder: ProtoServiceBinder) {
    private var stateChangeDisposable: Disposable? = null
    private val isRunning: AtomicBoolean = AtomicBoolean(false)

    /**
     * Exposes the flag itself, so the manager can clear it from another thread.
     */
    fun isRunning(): AtomicBoolean {
        return isRunning
    }


    fun dispatch() {
        // Set before subscribing, so a replayed state other than SERVICE_READY stops the loop
        // before it starts.
        isRunning.set(true)
        stateChangeDisposable = currentStateProvider.timberSubscribe { this.handleStateChange(it) }

        while (isRunning.get()) {
            try {
                val request = requestQueue.take()
                // Shutdown entries only wake the loop so it rechecks isRunning. Any left in the
                // queue are skipped by a later dispatcher.
                if (request == ProtoRequest.Shutdown) {
                    continue
                }
                request.execute(serviceBinder)

            } catch (t: Throwable) {
                // A failing request is logged, and the loop goes on with the next one.
                Timber.e(t, "Exception from proto dispatch")
            }
        }
    }

    private fun handleStateChange(state: ProtoServiceManagerState) {
        if (state != ProtoServiceManagerState.SERVICE_READY) {
            isRunning.set(false)
            stateChangeDisposable?.dispose()
            stateChangeDisposable = null
        }
    }

}
