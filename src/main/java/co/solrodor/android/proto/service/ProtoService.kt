/*
 * Bound service that relays mirror socket traffic to in-process listeners. Responses and
 * connection events from MirrorSocketManager are pushed into one PublishSubject, which clients
 * reach through getOnProtoResponseReceived. Requests flow the other way, from ProtoServiceBinder
 * into the socket manager. The binder, the injection and the subscriptions are all set up in
 * onCreate and torn down in onDestroy.
 */
package co.solrodor.android.proto.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import co.solrodor.android.MirrorApp
import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.util.timberSubscribe
import com.squareup.wire.Message
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class ProtoService : Service() {

    private lateinit var binder: ProtoServiceBinder

    @Inject
    lateinit var mirrorSocketManager: MirrorSocketManager

    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject replays nothing, so a listener only sees events emitted after it
     * subscribes.
     */
    private val protoResponseReceived = PublishSubject.create<ProtoResponse>()
    fun getOnProtoResponseReceived(): Observable<ProtoResponse> = protoResponseReceived

    override fun onCreate() {
        super.onCreate()
        // The binder is created before injection, but clients only get it through onBind, which
        // runs after onCreate has finished.
        binder = ProtoServiceBinder(this)
        MirrorApp.inject(this)
        subscribeToSocketManager()
    }

    override fun onBind(intent: Intent?): IBinder? = binder

    private fun subscribeToSocketManager() {
        mirrorSocketManager.responses.timberSubscribe(::notifyProtoResponse)
            .let { disposables.add(it) }

        mirrorSocketManager.connection.timberSubscribe(::notifyProtoResponse)
            .let { disposables.add(it) }
    }

    /* Connect to client */
    fun connectToClient(mirrorService: MirrorService) {
        Timber.i(">>> ProtoService: connectToClient() -- state: ${mirrorService.state.isInOobe}")
        // A null isInOobe counts as false. A false return from connectToMirror is turned into a
        // ConnectToClientFailure on the same stream that listeners already watch.
        if (!mirrorSocketManager.connectToMirror(mirrorService.state.isInOobe ?: false, mirrorService)) {
            protoResponseReceived.onNext(ProtoResponse.ConnectToClientFailure())
        }
    }

    fun disconnectFromClient() {
        mirrorSocketManager.disconnectFromMirror()
    }

    fun sendIdentify() {
        mirrorSocketManager.sendIdentifyRequest()
    }

    private fun notifyProtoResponse(protoResponse: ProtoResponse) {
        protoResponseReceived.onNext(protoResponse)
    }

    fun sendRequest(message: Message<*, *>) {
        mirrorSocketManager.sendRequest(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the socket subscriptions but leaves the container usable. Detaching the
        // binder afterwards makes any later binder calls do nothing.
        disposables.clear()
        binder.clearService()
    }
}
