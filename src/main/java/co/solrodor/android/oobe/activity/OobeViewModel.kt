/*
 * Runs the mirror setup flow by turning UI callbacks into OobeEvent values and passing them to an
 * OobeEngine. That engine is an OobeViewModelEngine built with this view model, so the internal
 * LiveData, Disposable and selection fields are the state the two share. Each public LiveData is a
 * read-only view of an internal MutableLiveData. Rx subscriptions sit in separate per-purpose
 * fields, so a new request can replace or clear an earlier one. selectedMirror and selectedNetwork
 * must be set before the takeover and passphrase callbacks, otherwise those callbacks send
 * UnexpectedEvent.
 */
package co.solrodor.android.oobe.activity

import android.net.ConnectivityManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.AppHelper
import co.solrodor.android.BaseViewModel
import co.solrodor.android.SystemBridge
import co.solrodor.android.analytics.events.datacollection.OobeStarted
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.config.RemoteConfigRepository
import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.oobe.scan.MirrorScanManager
import co.solrodor.android.oobe.scan.MirrorWifiManager
import co.solrodor.android.oobe.sm.OobeEngine
import co.solrodor.android.oobe.sm.OobeEvent
import co.solrodor.android.proto.MirrorConnectionManager
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.DeviceHelper
import co.solrodor.android.util.Event
import co.solrodor.android.util.timberSubscribe

import com.solrodor.proto.network.ScanResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.Optional
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Collaborators are injected. Several are non-private, so the engine and scan helpers holding this
 * instance can reach them.
 */
class OobeViewModel @Inject constructor(
    private val systemBridge: SystemBridge,
    internal val mirrorScanManager: MirrorScanManager,
    internal val userRepository: UserRepository,
    val protoServiceManager: ProtoServiceManager,
    val protoResponseDispatcher: ProtoResponseSubjects,
    val mirrorWifiManager: MirrorWifiManager,
    val appHelper: AppHelper,
    val mirrorSocketManager: MirrorSocketManager,
    val analyticsManager: AnalyticsManager,
    val mirrorConnectionManager: MirrorConnectionManager,
    val connectivityManager: ConnectivityManager,
    internal val deviceHelper: DeviceHelper,
    private val remoteConfig: RemoteConfigRepository
) : BaseViewModel() {

    /**
     * Written both with postValue (onMirrorSelected) and with direct value assignment
     * (userLeftInstructions).
     */
    internal val flowStateInternal = MutableLiveData<OobeFlowState>()
    val flowState: LiveData<OobeFlowState> = flowStateInternal

    internal val availableMirrorsInternal = MutableLiveData<List<MirrorService>>()
    val availableMirrors: LiveData<List<MirrorService>> = availableMirrorsInternal

    internal val pinStateInternal = MutableLiveData<OobePinValidationState>()
    val pinState: LiveData<OobePinValidationState> = pinStateInternal

    internal val scanResultsInternal = MutableLiveData<List<ScanResult>>()
    val scanResults: LiveData<List<ScanResult>> = scanResultsInternal

    internal val passphraseStateInternal = MutableLiveData<OobePassphraseValidationState>()
    val passphraseState: LiveData<OobePassphraseValidationState> = passphraseStateInternal

    internal val flowRequestsInternal = MutableLiveData<Event<OobeFlowRequest>>()
    val flowRequests: LiveData<Event<OobeFlowRequest>> = flowRequestsInternal

    /**
     * Single subscriptions start as already-disposed placeholders, so calling dispose() in
     * onCleared does nothing when no request was ever made.
     */
    internal var scanDisposable: Disposable = Disposables.disposed()
    internal var connectDisposables = CompositeDisposable()
    internal var apDisposable: Disposable = Disposables.disposed()
    internal var pairingDisposable: Disposable = Disposables.disposed()
    internal var checkConnectivityDisposable: Disposable = Disposables.disposed()
    /**
     * Emptied with clear() rather than dispose(), so the same container can take new Wi-Fi scan
     * subscriptions afterwards.
     */
    internal var wifiScanDisposables: CompositeDisposable = CompositeDisposable()
    internal var wifiRequestDisposable: Disposable = Disposables.disposed()
    internal var updateStepResponseDisposable = Disposables.disposed()
    internal var requestUpdateDisposables = CompositeDisposable()
    internal var watchRebootDisposable = Disposables.disposed()

    private var remoteConfigDisposable: Disposable = Disposables.disposed()

    /**
     * Remembers the mode the last connect request started in. The location callbacks resend it
     * after the user fixes permissions or settings.
     */
    private var isReconnectWiFi = false

    internal var pastPassphrase = false
    internal var selectedNetwork: ScanResult? = null
    internal var selectedMirror: MirrorService? = null
    /**
     * Set to true only in onSetUpNewMirrorSelected, once the set-up-new-mirror path has been
     * tracked.
     */
    internal var recordOobeCompleted: Boolean = false

    override fun onCleared() {
        super.onCleared()
        scanDisposable.dispose()
        connectDisposables.clear()
        apDisposable.dispose()
        pairingDisposable.dispose()
        checkConnectivityDisposable.dispose()
        // Goes through the helper so that the clearing of the Wi-Fi scan subscriptions is also
        // logged.
        stopObservingWifiResponses("showPassphraseScreen()")
        wifiRequestDisposable.dispose()
        remoteConfigDisposable.dispose()
    }

    /**
     * Property initializers run in declaration order, so all fields above already exist when
     * OobeViewModelEngine receives this.
     */
    val engine: OobeEngine = OobeViewModelEngine(this)

    /**
     * Resets reconnect mode, then sends a connect request unless the engine reports a flow in
     * progress. For example, with the engine busy and force=false nothing is sent; with force=true
     * the request goes through anyway.
     */
    fun connectToMirror(force: Boolean = false) {
        isReconnectWiFi = false
        if (!engine.isInProgress() || force) {
            engine.processEvent(
                OobeEvent.OnConnectRequested(
                    areLocationServicesEnabled = systemBridge.areSystemLocationServicesEnabled(),
                    hasLocationPermission = systemBridge.isLocationPermissionGiven(),
                    isReconnectWiFi = false
                )
            )
        }
    }

    /**
     * Unlike connectToMirror, this skips the in-progress check, so it always sends a request,
     * flagged as a Wi-Fi reconnect.
     */
    fun reconnectWiFi() {
        isReconnectWiFi = true
        engine.processEvent(
            OobeEvent.OnConnectRequested(
                areLocationServicesEnabled = systemBridge.areSystemLocationServicesEnabled(),
                hasLocationPermission = systemBridge.isLocationPermissionGiven(),
                isReconnectWiFi = true
            )
        )
    }

    /**
     * Each emission of the active-mirror stream is handled. A present mirror becomes the selection
     * and is reported as connected and needing pairing. An empty Optional is logged and sent as
     * UnexpectedEvent. The subscription is held in the base compositeDisposable.
     */
    fun performAutoConnectPairing() {
        compositeDisposable.add(mirrorSocketManager.activeMirror
            .subscribeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { activeMirrorOrNull: Optional<MirrorService> ->
                if (activeMirrorOrNull.isPresent) {
                    selectedMirror = activeMirrorOrNull.get()
                    engine.processEvent(OobeEvent.OnMirrorConnected(isPairingNeeded = true))
                } else {
                    Timber.e(IllegalStateException("Could not determine active mirror for auto-connect!"))
                    engine.processEvent(OobeEvent.UnexpectedEvent)
                }
            }
        )
    }

    /**
     * Runs after the user accepts the takeover dialog. It replays the mirror selection with the
     * mirror stored by onMirrorSelected.
     */
    fun takeOverRequested() {
        val mirror = selectedMirror
        if (mirror == null) {
            Timber.e(IllegalStateException("requested takeover of null mirror"))
            engine.processEvent(OobeEvent.UnexpectedEvent)
        } else {
            processMirrorSelection(mirror)
        }
    }

    fun takeOverRejected() {
        engine.processEvent(OobeEvent.OnTakeoverRejected)
    }

    fun retryRequested() {
        engine.processEvent(OobeEvent.OnRetryClicked)
    }

    /**
     * Invoked when the user presses the system's back button.
     */
    fun onBackPressed() {
        engine.processEvent(OobeEvent.OnBackPressed)
    }


    /**
     * User chose the "set up a new mirror" button. Use remote config to determine if this device
     * needs the Android 10 optimized flow.
     */
    fun onSetUpNewMirrorSelected() {
        // Any earlier config subscription is disposed first, so repeated taps cannot leave several
        // subscriptions that each fire the event and analytics.
        remoteConfigDisposable.dispose()
        remoteConfigDisposable = remoteConfig.isAndroid10OobeOptimizationEnabled
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                // The emitted flag says whether the Android 10 optimized flow applies, and it is
                // passed into the event.
                engine.processEvent(OobeEvent.OnSetUpNewMirrorSelected(it))
                analyticsManager.track(
                    OobeStarted()
                )
                recordOobeCompleted = true
            }
    }

    fun onMirrorSelected(mirror: MirrorService) {
        selectedMirror = mirror
        // Display the takeover dialog if this mirror needs it.
        if (mirror.isTakeoverNeeded(deviceHelper.getDeviceId())) {
            flowStateInternal.postValue(OobeFlowState.Takeover)
        } else {
            processMirrorSelection(mirror)
        }
    }

    fun onMirrorNotSeenClicked() {
        engine.processEvent(OobeEvent.OnMirrorNotSeenClicked)
    }

    fun onPINEntered(pin: String) {
        engine.processEvent(OobeEvent.OnPINEntered(pin))
    }

    fun onWiFiNetworkSelected(scanResult: ScanResult) {
        // Stored so onWiFiPassphraseEntered can build its event after the passphrase screen.
        selectedNetwork = scanResult
        engine.processEvent(OobeEvent.OnWiFiNetworkSelected(scanResult))
    }

    fun onWiFiRescanRequested() {
        // Sent straight to the proto service without an engine event.
        protoServiceManager.sendRequest(ProtoRequest.SendScanRequest())
    }

    fun onWiFiPassphraseEntered(passphrase: CharSequence) {
        // Reset the state to a loading state
        passphraseStateInternal.postValue(OobePassphraseValidationState.Loading)

        // Subscriptions from an earlier Wi-Fi attempt are dropped before the engine handles this
        // passphrase.
        stopObservingWifiResponses("onWiFiPassphraseEntered()")

        val selectedNetwork = selectedNetwork
        if (selectedNetwork == null) {
            Timber.e(IllegalStateException("in OOBE, we forgot what network the user was trying to use"))
            engine.processEvent(OobeEvent.UnexpectedEvent)
        } else {
            engine.processEvent(
                OobeEvent.OnWiFiPassphraseEntered(
                    scanResult = selectedNetwork,
                    passphrase = passphrase.toString()
                )
            )
        }
    }

    fun onLocationServicesEnabled() {
        // System state is read again at this point because the user may have changed it in system
        // settings.
        engine.processEvent(
            OobeEvent.OnLocationServicesEnabled(
                areLocationServicesEnabled = systemBridge.areSystemLocationServicesEnabled(),
                hasLocationPermission = systemBridge.isLocationPermissionGiven(),
                isReconnectWiFi = isReconnectWiFi
            )
        )
    }

    fun onLocationServicesRejected() {
        engine.processEvent(OobeEvent.OnLocationServicesRejected)
    }

    fun onLocationPermissionGranted() {
        engine.processEvent(
            OobeEvent.OnLocationPermissionGranted(
                areLocationServicesEnabled = systemBridge.areSystemLocationServicesEnabled(),
                hasLocationPermission = systemBridge.isLocationPermissionGiven(),
                isReconnectWiFi = isReconnectWiFi
            )
        )
    }

    fun onLocationPermissionRejected() {
        engine.processEvent(OobeEvent.OnLocationPermissionRejected)
    }

    fun userLeftInstructions() {
        // Uses synchronous setValue, which LiveData allows only on the main thread. The state is
        // therefore visible before the engine opens the access-point socket.
        flowStateInternal.value = OobeFlowState.SearchingMirrors
        engine.openWebSocketConnectionToAP()
    }

    fun isGuestNetwork(scanResult: ScanResult): Boolean {
        // Case-insensitive substring test. For example, "Cafe_GUEST" lowercases to "cafe_guest",
        // which contains "guest" and gives true, while "HomeNet" gives false.
        return scanResult.ssid.lowercase(Locale.getDefault()).contains("guest")
    }

    private fun processMirrorSelection(mirror: MirrorService) {
        // isOnMirrorAP is true whenever any mirror access point is connected. isAlreadyConnected
        // compares the socket's connected mirror name with this mirror's serviceName.
        engine.processEvent(
            OobeEvent.OnMirrorSelected(
                mirror = mirror,
                isOnMirrorAP = mirrorWifiManager.connectedMirrorAp != null,
                // is the mirror we're trying to connect to, the same one we're already connected to?
                isAlreadyConnected = mirrorSocketManager.connectedMirror == mirror.metadata.serviceName
            )
        )
    }

    /**
     * delay is in seconds, so the default 1 delivers the event one second later. The timer runs on
     * the computation scheduler and the engine call runs on the main thread.
     */
    internal fun processEventDelayed(event: OobeEvent, delay: Long = 1L) {
        compositeDisposable.add(
            Single.timer(delay, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    engine.processEvent(event)
                }
        )
    }

    internal fun stopObservingWifiResponses(scenario: String) {
        // The log line includes this instance, so clears from different view models can be told
        // apart.
        OobeWifiDataRecorder.log("wifiScanDisposables.clear() $scenario for $this")

        wifiScanDisposables.clear()
    }
}
