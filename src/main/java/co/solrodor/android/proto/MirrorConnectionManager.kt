/*
 * Handles auto-connecting to the last used mirror and decides whether a takeover is needed when
 * that mirror is held by another user or device. Foreground changes and disconnected
 * ConnectionStatusResponse messages both call startAutoConnect. It loads the saved mirror's state
 * together with the current user, then either sends ConnectToClient or passes the state into a
 * four-state machine. The machine's handlers publish a TakeoverScenario on takeoverNeeded, and the
 * public takeover methods feed the user's choices back in as events. isAutoConnecting keeps at
 * most one auto-connect pipeline running at a time.
 */
package co.solrodor.android.proto

import co.solrodor.android.AppHelper
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.auth.model.User
import co.solrodor.android.oobe.MirrorServiceResponse
import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.oobe.scan.MirrorScanManager
import co.solrodor.android.oobe.scan.MirrorWifiManager
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.util.DeviceHelper
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.timberSubscribe
import co.solrodor.android.utils.sm.StateHandler
import co.solrodor.android.utils.sm.StateMachine
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class MirrorConnectionManager @Inject constructor(
    private val deviceHelper: DeviceHelper,
    protoResponseDispatcher: ProtoResponseSubjects,
    private val protoServiceManager: ProtoServiceManager,
    private val settingsRepository: SettingsRepository,
    private val mirrorScanManager: MirrorScanManager,
    private val mirrorWifiManager: MirrorWifiManager,
    appHelper: AppHelper,
    private val userRepository: UserRepository
) {

    /**
     * Set on the first foreground emission, so only later returns to the foreground can trigger
     * auto-connect; nothing here resets it to false.
     */
    private var wasInForegroundBefore = false

    /**
     * A BehaviorSubject replays the latest scenario to each new subscriber, so observers that
     * subscribe late still see the current takeover decision.
     */
    private val takeoverNeededSubject: BehaviorSubject<TakeoverScenario> = BehaviorSubject.create()
    val takeoverNeeded: Observable<TakeoverScenario> = takeoverNeededSubject

    /**
     * Holds isConnected from the latest ConnectionStatusResponse and stays false until one
     * arrives, so a return to the foreground before any status counts as disconnected.
     */
    private var lastConnectionState = false

    /**
     * Starts in InitialState; each handler's onEvent returns the next state, and some handlers'
     * onEnter publish to takeoverNeededSubject.
     */
    private val machine = StateMachine<TakeoverState, TakeoverEvent>(
        TakeoverState.InitialState, mapOf(
            TakeoverState.InitialState to InitialStateHandler(),
            TakeoverState.Needed to NeededStateHandler(),
            TakeoverState.NotNeeded to NotNeededStateHandler(),
            TakeoverState.Rejected to RejectedStateHandler()
        )
    )

    private val compositeDisposable = CompositeDisposable()

    /**
     * Claimed by compareAndSet when a pipeline starts and cleared in doAfterTerminate, so a second
     * call made while one is running returns early.
     */
    private var isAutoConnecting: AtomicBoolean = AtomicBoolean(false)

    init {
        // observe for when the app is in foreground to begin auto-connect to the last mirror
        timberSubscribe(appHelper.appInForeground.observeOn(Schedulers.computation())) {
            // Example: the first true only sets wasInForegroundBefore; a later true with
            // lastConnectionState false then starts auto-connect.
            if (it && wasInForegroundBefore && !lastConnectionState) {
                startAutoConnect()
            } else if (it) {
                wasInForegroundBefore = true
            }
        }

        // listening to the connection status response
        compositeDisposable.add(timberSubscribe(protoResponseDispatcher.onResponse(ProtoResponse.ConnectionStatusResponse::class.java)
            .observeOn(Schedulers.computation())) {
            // Every disconnected status retries, and startAutoConnect's own guards decide whether
            // an attempt actually runs.
            lastConnectionState = it.isConnected
            if (!it.isConnected) {
                startAutoConnect()
            }
        })
    }

    private fun mirrorServiceReceived(mirrorService: MirrorService) {
        machine.processEvent(TakeoverEvent.MirrorStatusReceived(mirrorService, deviceHelper.deviceId))
    }

    fun takeoverRequested() {
        machine.processEvent(TakeoverEvent.TakeoverRequested)
    }

    fun takeoverRejected() {
        // The disconnect request is sent before the event, whatever state the machine is in.
        protoServiceManager.sendRequest(ProtoRequest.DisconnectFromMirror(true))
        machine.processEvent(TakeoverEvent.TakeoverRejected)
    }

    fun manuallyConnected() {
        machine.processEvent(TakeoverEvent.ManuallyConnected)
    }

    /**
     * Tries to auto-connect to the last connected mirror
     */
    fun startAutoConnect() {
        // do not auto-connect if the app is not on a local network or we are not logged in
        if (!mirrorWifiManager.hasLocalNetworkConnection()) {
            Timber.d("Auto-connect skipped because we do not have a local network connection")
            return
        } else if (!userRepository.isUserLoggedIn()) {
            Timber.d("Auto-connect skipped because the member is not logged in")
            return
        } else if (isAutoConnecting.get()) {
            Timber.d("Auto-connect skipped because we are already attempting to auto-connect")
            return
        }

        val lastMirrorId = settingsRepository.lastConnectedMirror
        // An empty saved id means there is no mirror to return to, and an already joined mirror
        // access point skips the attempt. compareAndSet claims the flag atomically, so two racing
        // callers cannot both get past this point.
        if (lastMirrorId.isNotEmpty() && mirrorWifiManager.connectedMirrorAp == null && isAutoConnecting.compareAndSet(false, true)) {

            // Zip waits for both the mirror state lookup and the first user emission; an error
            // from either, or onUserChanged completing without a value, goes to the error
            // callback.
            val autoConnectSingle =
                Single.zip(mirrorScanManager.loadState(lastMirrorId, isInOobe = false),
                    userRepository.onUserChanged.firstOrError(),
                    BiFunction { serviceResponse: MirrorServiceResponse, user: User -> serviceResponse to user })

            // doAfterTerminate clears the flag after success or error, so the next disconnect or
            // foreground event can try again.
            compositeDisposable.add(
                autoConnectSingle
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate { isAutoConnecting.set(false) }
                    .subscribe({ (mirrorServiceResponse, user) ->
                        when (mirrorServiceResponse) {
                            is MirrorServiceResponse.Success -> {
                                Timber.d("Auto-connect to $lastMirrorId successful")
                                val mirrorService = mirrorServiceResponse.mirrorService
                                // An isInUse of null counts as in use. Example: in use with a
                                // matching user uuid but a different deviceId goes to the state
                                // machine, while isInUse false, or both ids matching, connects
                                // directly.
                                if (mirrorService.state.isInUse != false && (mirrorService.state.clientId != user.uuid || mirrorService.state.deviceId != deviceHelper.deviceId)) {
                                    mirrorServiceReceived(mirrorService)
                                } else  {
                                    protoServiceManager.sendRequest(ProtoRequest.ConnectToClient(mirrorService, deviceHelper.countryCode))
                                }
                            }
                            else -> {
                                Timber.d("Auto-connect could not find $lastMirrorId")
                            }
                        }
                    }, { Timber.e(it, "Auto-connect to $lastMirrorId failed") })
            )
        }
    }

    /**
     * Publishes a Needed scenario carrying the service before returning Needed; the NotNeeded path
     * publishes nothing here.
     */
    private fun isTakeoverNeeded(service: MirrorService, deviceId: String): TakeoverState {
        return if (service.isTakeoverNeeded(deviceId)) {
            takeoverNeededSubject.onNext(TakeoverScenario.Needed(service))
            TakeoverState.Needed
        } else {
            TakeoverState.NotNeeded
        }
    }

    private inner class InitialStateHandler : StateHandler<TakeoverState, TakeoverEvent>() {

        override fun onEnter() {
            Timber.d("MirrorConnectionManager: entering InitialState")
            takeoverNeededSubject.onNext(TakeoverScenario.NotNeeded)
        }

        override fun onEvent(event: TakeoverEvent): TakeoverState {
            Timber.d("MirrorConnectionManager: InitialStateHandler processing $event")
            // A takeover request or rejection is not expected before any status, so it falls to
            // the else branch, is logged and leaves the state unchanged.
            return when (event) {
                is TakeoverEvent.MirrorStatusReceived -> isTakeoverNeeded(event.mirrorService, event.deviceId)
                is TakeoverEvent.ManuallyConnected -> TakeoverState.NotNeeded
                else -> {
                    Timber.e(IllegalStateException("Unexpected event $event for InitialState"))
                    TakeoverState.InitialState
                }
            }
        }
    }

    private inner class NeededStateHandler : StateHandler<TakeoverState, TakeoverEvent>() {

        override fun onEnter() {
            Timber.d("MirrorConnectionManager: entering Needed")
        }

        override fun onEvent(event: TakeoverEvent): TakeoverState {
            Timber.d("MirrorConnectionManager: NeededStateHandler processing $event")
            // There is no else branch, so adding a TakeoverEvent subtype makes this when fail to
            // compile until it is handled here.
            return when (event) {
                is TakeoverEvent.TakeoverRequested -> TakeoverState.NotNeeded
                is TakeoverEvent.TakeoverRejected -> TakeoverState.Rejected
                is TakeoverEvent.MirrorStatusReceived -> isTakeoverNeeded(event.mirrorService, event.deviceId)
                is TakeoverEvent.ManuallyConnected -> TakeoverState.NotNeeded
            }
        }
    }

    private inner class NotNeededStateHandler : StateHandler<TakeoverState, TakeoverEvent>() {

        override fun onEnter() {
            Timber.d("MirrorConnectionManager: entering NotNeeded")
            takeoverNeededSubject.onNext(TakeoverScenario.NotNeeded)
        }

        override fun onEvent(event: TakeoverEvent): TakeoverState {
            Timber.d("MirrorConnectionManager: NotNeededStateHandler processing $event")
            return when (event) {
                is TakeoverEvent.MirrorStatusReceived -> isTakeoverNeeded(event.mirrorService, event.deviceId)
                is TakeoverEvent.ManuallyConnected -> TakeoverState.NotNeeded
                else -> {
                    Timber.e(IllegalStateException("Unexpected event $event for InitialState"))
                    TakeoverState.NotNeeded
                }
            }
        }
    }

    private inner class RejectedStateHandler : StateHandler<TakeoverState, TakeoverEvent>() {

        override fun onEnter() {
            Timber.d("MirrorConnectionManager: entering Rejected")
            takeoverNeededSubject.onNext(TakeoverScenario.NotNeeded)
        }

        override fun onEvent(event: TakeoverEvent): TakeoverState {
            Timber.d("MirrorConnectionManager: RejectedStateHandler processing $event")
            return when (event) {
                is TakeoverEvent.MirrorStatusReceived -> TakeoverState.Rejected
                // Matched by equality with the object rather than by type; both forms select the
                // same event.
                TakeoverEvent.TakeoverRejected -> TakeoverState.Rejected
                is TakeoverEvent.ManuallyConnected -> TakeoverState.NotNeeded
                else -> {
                    Timber.e(IllegalStateException("Unexpected event $event for InitialState"))
                    // The only event left for this branch, a takeover request, moves Rejected to
                    // NotNeeded.
                    TakeoverState.NotNeeded
                }
            }
        }
    }
}
