/*
 * Turns proto response streams and mirror connection callbacks into LiveData events for the
 * connect-to-mirror screen. The init block starts three subscriptions that last until onCleared:
 * connect failures become ConnectToClientFailed, needed takeovers become a ShowTakeOver navigation
 * event, and user logins restart auto-connect. Identify responses are watched separately, between
 * startMonitoringIdentifyResponse and the first response received or
 * stopMonitoringIdentifyResponse. takeoverMirror arms a flag and sends a connect request, and the
 * next identify response then triggers a takeover request.
 */
package co.solrodor.android.oobe.fragments.connect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.solrodor.android.auth.UserRepository
import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.oobe.scan.MirrorScanManager
import co.solrodor.android.oobe.scan.MirrorWifiManager
import co.solrodor.android.proto.MirrorConnectionManager
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.TakeoverScenario
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.tabs.settings.TakeOverNav
import co.solrodor.android.util.DeviceHelper
import co.solrodor.android.util.Event
import co.solrodor.android.util.timberSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class ConnectMirrorViewModel @Inject constructor(
    val mirrorScanManager: MirrorScanManager,
    val mirrorWifiManager: MirrorWifiManager,
    val protoResponseDispatcher: ProtoResponseSubjects,
    val protoServiceManager: ProtoServiceManager,
    private val mirrorConnectionManager: MirrorConnectionManager,
    val userRepository: UserRepository,
    private val deviceHelper: DeviceHelper) : ViewModel() {

    /**
     * Written only from main-thread callbacks, and exposed read-only through connectEvents.
     */
    private val connectEventsInternal = MutableLiveData<Event<ConnectMirrorEvent>>()
    val connectEvents: LiveData<Event<ConnectMirrorEvent>> = connectEventsInternal

    /**
     * Holds the three init subscriptions, and onCleared clears them.
     */
    private val compositeDisposable = CompositeDisposable()

    // Takeover navigation events
    private val _takeOverEvent = MutableLiveData<Event<TakeOverNav>>()
    val takeOverEvent: LiveData<Event<TakeOverNav>> = _takeOverEvent

    /**
     * Only takeoverMirror sets this. The next identify response sends a takeover request and
     * clears it.
     */
    private var takeoverOnNextIdentifyResponse = false

    init {
        // Connect to client failed
        compositeDisposable.add(protoResponseDispatcher.onResponse(ProtoResponse.ConnectToClientFailure::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                // Assigning value directly depends on the observeOn(mainThread) above, since
                // LiveData's setValue must run on the main thread.
                connectEventsInternal.value =
                    Event(ConnectMirrorEvent.ConnectToClientFailed)
            })

        // Takeover Scenario
        compositeDisposable.add(mirrorConnectionManager.takeoverNeeded
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { takeover ->
                if (takeover is TakeoverScenario.Needed) {
                    // Only TakeoverScenario.Needed produces a navigation event, and every other
                    // scenario is ignored.
                    _takeOverEvent.value = Event(TakeOverNav.ShowTakeOver(takeover.mirrorService))
                }
            })

        compositeDisposable.add(userRepository.onUserLogin
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                // Each login event starts auto-connect again.
                mirrorConnectionManager.startAutoConnect()
            })
    }

    /**
     * Starts already disposed, so stopMonitoringIdentifyResponse and onCleared can call dispose
     * before any monitoring has begun.
     */
    private var identifyDisposable: Disposable = Disposables.disposed()

    fun startMonitoringIdentifyResponse() {
        identifyDisposable = protoResponseDispatcher.onResponse(ProtoResponse.MirrorIdentifyResponse::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                val identifyResponse = it.identifyResponse

                // Disposing inside the handler makes monitoring one-shot: only the first identify
                // response after a start call is handled.
                identifyDisposable.dispose()

                // Post Event
                connectEventsInternal.value =
                    Event(
                        ConnectMirrorEvent.IdentifyResponseReceived(
                            identifyResponse
                        )
                    )

                // Consumed here. Example: takeoverMirror sets the flag and connects, the identify
                // response posts its event, then one SendTakeOverRequest goes out and the flag
                // resets. If monitoring is not active when that response arrives, the flag stays
                // set.
                if (takeoverOnNextIdentifyResponse) {
                    Timber.i("performing auto-connect takeover")
                    takeoverOnNextIdentifyResponse = false
                    protoServiceManager.sendRequest(ProtoRequest.SendTakeOverRequest())
                }
            }
    }

    fun stopMonitoringIdentifyResponse() {
        identifyDisposable.dispose()
    }

    /**
     * Sends the selected service together with the device's country code from deviceHelper.
     */
    fun connectToMirror(mirrorService: MirrorService) {
        protoServiceManager.sendRequest(
            ProtoRequest.ConnectToClient(
                mirrorService,
                deviceHelper.getCountryCode()
            )
        )
    }

    fun takeoverMirror(mirrorService: MirrorService) {
        // The flag is set before the connect request is sent, so the identify response to that
        // request finds it armed.
        takeoverOnNextIdentifyResponse = true
        mirrorConnectionManager.takeoverRequested()
        connectToMirror(mirrorService)
    }

    /**
     * Only notifies the connection manager and leaves takeoverOnNextIdentifyResponse unchanged.
     */
    fun takeoverRejected() {
        mirrorConnectionManager.takeoverRejected()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        // identifyDisposable is not in compositeDisposable, so it needs its own dispose call.
        identifyDisposable.dispose()
    }
}
