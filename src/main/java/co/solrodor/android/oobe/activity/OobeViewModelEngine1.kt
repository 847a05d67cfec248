package co.solrodor.android.oobe.activity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.PatternMatcher
import androidx.annotation.RequiresApi

import co.solrodor.android.analytics.events.datacollection.OobeCompleted
import co.solrodor.android.analytics.events.datacollection.OobeStep
import co.solrodor.android.oobe.MirrorServiceResponse
import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.oobe.sm.OobeEngine
import co.solrodor.android.oobe.sm.OobeEvent
import co.solrodor.android.oobe.sm.ProgressType
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.util.Event
import co.solrodor.android.util.timberSubscribe

import com.solrodor.proto.network.ScanResult

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

@RequiresApi(Build.VERSION_CODES.Q)
class EngineNetworkCallback(private val engine: OobeViewModelEngine) :
        ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // The previous scan is disposed first, so two scans never post to availableMirrorsInternal
        // at once.
        engine.viewModel.scanDisposable.dispose()
        engine.viewModel.scanDisposable = engine.viewModel.mirrorScanManager
                .scanAll { engine.viewModel.availableMirrorsInternal.postValue(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Other responses are ignored here. Only a success or a missing setup SSID
                    // moves the state machine on.
                    if (it is MirrorServiceResponse.Success ||
                            it is MirrorServiceResponse.Error.CouldNotFindMirrorWithProvidedSetupSSID) {
                        engine.processEvent(OobeEvent.OnScanCompleteSingleResult(it))
                    }
                },
                        {
                            Timber.e(it, "error scanning mirrors")
                            engine.processEvent(OobeEvent.UnexpectedEvent)
                        })
    }
}

class OobeViewModelEngine(val viewModel: OobeViewModel) : OobeEngine() {
    /**
     * One instance is kept so that releaseNetwork unregisters the same callback that
     * requestNetwork registered.
     */
    val networkCallback = EngineNetworkCallback(this)

    override fun requestEnableLocations() {
        viewModel.flowRequestsInternal.postValue(
                Event(OobeFlowRequest.EnableLocations))
    }

    override fun requestLocationPermissions() {
        viewModel.flowRequestsInternal.postValue(
                Event(OobeFlowRequest.GrantPermission))
    }

    override fun startScanForMirrors() {
        viewModel.scanDisposable.dispose()
        viewModel.scanDisposable = viewModel.mirrorScanManager
                .scanAll { viewModel.availableMirrorsInternal.postValue(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // This response switches to an empty mirror list. The values are set
                            // directly because this runs on the main thread.
                            if (it is MirrorServiceResponse.Error.CouldNotFindApSsidInfoGivenMirrorName) {
                                viewModel.availableMirrorsInternal.value = emptyList()
                                viewModel.flowStateInternal.value = OobeFlowState.MirrorList
                            } else {
                                viewModel.onScanEventOrError(it)
                            }
                        },
                        {
                            Timber.e(it, "Error scanning mirrors")
                            processEvent(OobeEvent.UnexpectedEvent)
                        })
    }

    override fun showListOfMirrors() {
        viewModel.availableMirrorsInternal.postValue(emptyList())
        viewModel.flowStateInternal.postValue(OobeFlowState.MirrorList)
    }

    override fun returnToListOfMirrors() {
        viewModel.flowStateInternal.postValue(OobeFlowState.MirrorList)
    }

    override fun showInstructionsScreen(isReconnect: Boolean) {
        viewModel.flowStateInternal.postValue(
                if (isReconnect) OobeFlowState.ReconnectInstructions
                else OobeFlowState.ConnectInstructions)
    }

    override fun showMirrorAPScanDialog() {
        viewModel.flowStateInternal.postValue(OobeFlowState.SearchingMirrors)

        val request =
                NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .setNetworkSpecifier(WifiNetworkSpecifier.Builder()
                                .setSsidPattern(PatternMatcher("mirror-",
                                        PatternMatcher.PATTERN_PREFIX))
                                .build())
                        .build()
        viewModel.connectivityManager.requestNetwork(
                request, networkCallback)
    }

    override fun openWebSocketConnectionToProvisionedMirror(ssid: String) {
        scanForMirrorOnAP(ssid) {
            when (it) {
                is MirrorServiceResponse.Success ->
                    processEvent(OobeEvent.OnMirrorNetworkConnected(it.mirrorService))
                else -> {
                    // The IllegalStateException is only logged, not thrown.
                    Timber.e(IllegalStateException("received $it from onMirrorStateFetched"))
                    processEvent(OobeEvent.UnexpectedEvent)
                }
            }
        }
    }

    override fun openWebSocketConnectionToSelectedMirror(mirror: MirrorService) {
        openWebSocket(mirror)
    }

    private fun openWebSocket(mirror: MirrorService, depth: Int = 0) {
        viewModel.selectedMirror = mirror
        // clear() disposes the listeners left over from an earlier attempt, so a late reply cannot
        // raise events for the previously selected mirror.
        viewModel.connectDisposables.clear()
        viewModel.connectDisposables = CompositeDisposable()
        // All three listeners are attached before ConnectToClient is sent at the end, so a reply
        // that arrives immediately still finds a subscriber.
        viewModel.connectDisposables.add(
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.MirrorIdentifyResponse::class.java)
                        .timeout(60L, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    when (it.statusCode) {
                                        // IN_PROGRESS and SUCCESS both count as opened and differ
                                        // only in the flag passed along. Any other status code
                                        // counts as the socket going dark.
                                        IN_PROGRESS -> {
                                            processEvent(
                                                    OobeEvent.OnWebSocketOpened(mirror, true))
                                        }
                                        SUCCESS -> {
                                            processEvent(
                                                    OobeEvent.OnWebSocketOpened(mirror, false))
                                        }
                                        else -> {
                                            processEvent(OobeEvent.OnWebSocketWentDark)
                                        }
                                    }
                                },
                                {
                                    Timber.e(it, "error waiting for response")
                                    processEvent(OobeEvent.OnWebSocketWentDark)
                                }))

        viewModel.connectDisposables.add(
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.ConnectToClientFailure::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            processEvent(OobeEvent.OnWebSocketConnectionFailed)
                        }, {
                            Timber.e(it, "error connecting to client")
                            processEvent(OobeEvent.OnWebSocketConnectionFailed)
                        }))

        viewModel.connectDisposables.add(
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.GenericErrorMessage::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // A takeover error means the socket is in fact open, so it is reported
                            // as opened. Every other error type is a connection failure.
                            if (it.errorType == ErrorType.MIRROR_TAKEN_OVER) {
                                // we are connected to the mirror and "taken over"
                                processEvent(OobeEvent.OnWebSocketOpened(mirror, false))
                            } else {
                                processEvent(OobeEvent.OnWebSocketConnectionFailed)
                            }
                        }, {
                            Timber.e(it, "error getting update status")
                            processEvent(OobeEvent.OnWebSocketConnectionFailed)
                        }))

        viewModel.protoServiceManager.sendRequest(
                ProtoRequest.ConnectToClient(mirror, viewModel.deviceHelper.countryCode))
    }

    override fun openWebSocketConnectionToAP() {
        // When already on a mirror AP, its state is scanned directly and the wait for an AP
        // connection below is skipped.
        viewModel.mirrorWifiManager.connectedMirrorAp?.let {
            scanForMirrorOnAP(it, ::onAPScanComplete)
            return
        }

        viewModel.apDisposable.dispose()
        viewModel.apDisposable = viewModel.appHelper
                .apConnection
                .filter { ssid ->
                    ssid?.let {
                        // "<unknown ssid>" is the placeholder Android reports when the SSID cannot
                        // be read. It is accepted as the mirror AP here. A null SSID never
                        // matches.
                        it.startsWith("$MIRROR_AP_PREFIX-") || it == "<unknown ssid>"
                    } ?: false
                }
                .timeout(50L, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.i("connected to mirror ap")
                    processEvent(OobeEvent.OnMirrorNetworkConnected(null))
                }, {
                    Timber.e(it, "never connected to mirror ap")
                    processEvent(OobeEvent.CannotConnectToMirrorNetwork)
                })
    }

    private fun monitorForFellOffAP() {
        viewModel.apDisposable.dispose()
        // Shares apDisposable with the AP waits, so starting this watch cancels them and the
        // reverse. It has no timeout and runs until disposed.
        viewModel.apDisposable = viewModel.appHelper
                .apConnection
                .filter { ssid ->
                    ssid?.let {
                        // This is the inverse of the AP match. A null SSID does not count as
                        // having left the AP.
                        !(it.startsWith("$MIRROR_AP_PREFIX-") || it == "<unknown ssid>")
                    } ?: false
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewModel.pinStateInternal.value = null
                    processEvent(OobeEvent.CannotConnectToMirrorNetwork)
                }, {
                    Timber.e(it, "error waiting for disconnect from ap")
                    processEvent(OobeEvent.UnexpectedEvent)
                })
    }

    private fun scanForMirrorOnAP(ssid: String?,
                                  onComplete: (MirrorServiceResponse) -> Unit) {
        val defaultSsid = ssid
        // A null ssid falls back to waiting for the AP connection instead of scanning.
        if (defaultSsid != null) {

            viewModel.scanDisposable.dispose()
            // loadState is retried on failure. A timeout after 50 seconds or any error is turned
            // into CannotConnectToMirrorNetwork, so onComplete always receives one response.
            viewModel.scanDisposable = viewModel.mirrorScanManager
                    .loadState(defaultSsid, retryOnFailure = true)
                    .timeout(50L, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onComplete(it) },
                            {
                                Timber.e(it, "never scanned the mirror")
                                onComplete(
                                        MirrorServiceResponse.Error
                                                .CannotConnectToMirrorNetwork())
                            })
            return
        }

        openWebSocketConnectionToAP()
    }

    private fun onAPScanComplete(response: MirrorServiceResponse) {
        if (response is MirrorServiceResponse.Success) {
            // Unlike openWebSocketConnectionToProvisionedMirror, this path records the scanned
            // mirror as selected.
            viewModel.selectedMirror = response.mirrorService
            processEvent(OobeEvent.OnMirrorNetworkConnected(response.mirrorService))
        } else {
            Timber.e(IllegalStateException("received $response from onMirrorStateFetched"))
            processEvent(OobeEvent.UnexpectedEvent)
        }
    }

    override fun showFailoverErrorModal() {
        viewModel.flowStateInternal.postValue(OobeFlowState.ManualJoin)
    }

    override fun showPairingScreen() {
        viewModel.flowStateInternal.postValue(OobeFlowState.Pairing)
    }

    override fun requestWiFiNetworkScan() {
        OobeWifiDataRecorder.log("requestWiFiNetworks() for $viewModel")
        viewModel.flowStateInternal.postValue(OobeFlowState.WiFiNetworks)
        viewModel.protoServiceManager.sendRequest(ProtoRequest.SendOobNetworksStepRequest())
        viewModel.protoServiceManager.sendRequest(ProtoRequest.SendConnectivityRequest())

        viewModel.checkConnectivityDisposable.dispose()
        viewModel.checkConnectivityDisposable =
                viewModel.mirrorSocketManager.internetConnection
                        .timeout(15L, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Any emission counts as connected. A 15-second gap with none sets
                            // false and ends the subscription.
                            viewModel.connectedToInternetInternal.value = true
                        }, {
                            viewModel.connectedToInternetInternal.value = false
                        })
    }

    private fun askMirrorForWifiNetworks() {
        OobeWifiDataRecorder.log("askMirrorForWifiNetworks() for $viewModel")
        viewModel.stopObservingWifiResponses("askMirrorForWifiNetworks()")
        // Listeners are only set up while a mirror is connected. Otherwise
        // NoLongerConnectedToMirror is sent at once.
        viewModel.mirrorSocketManager.connectedMirror?.let { _ ->
            viewModel.wifiScanDisposables.add(
                    viewModel.protoResponseDispatcher
                            .onResponse(ProtoResponse.MirrorWifiScanResponse::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // no-op
                            }, {
                                Timber.e(it, "There was an error scanning for Wi-Fi networks")
                                processEvent(OobeEvent.UnexpectedEvent)
                            }))

            viewModel.wifiScanDisposables.add(
                    viewModel.protoResponseDispatcher
                            .onResponse(ProtoResponse.MirrorWifiScanResultsResponse::class.java)
                            .scan(emptyList<WifiScanResult>(), WifiScanResultsAccumulator())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                var filteredList =
                                        it.map { ScanResult.fromWifiScanResult(it) }
                                // Entries with a blank SSID are dropped before grouping, so they
                                // never show up as a network.
                                if (filteredList.any { it.ssid.isBlank() }) {
                                    filteredList = filteredList.filter { !it.ssid.isBlank() }
                                }
                                // Keeps the strongest entry per SSID and sorts strongest first.
                                // For example, "home" at 3 and 7 plus "cafe" at 5 gives [home 7,
                                // cafe 5]. On equal strength the later item wins, because the
                                // comparison is strict.
                                val allNetworks = filteredList
                                        .groupBy { it.ssid }
                                        .mapValues {
                                            it.value.reduce { best, item ->
                                                if (best.signalStrength > item.signalStrength) best
                                                else item
                                            }
                                        }
                                        .values
                                        .sortedBy { it.signalStrength * -1 }
                                processEvent(OobeEvent.OnWifiResultsLoaded(allNetworks))

                            }, {
                                Timber.e(it, "There was an error scanning for Wi-Fi networks")
                                processEvent(OobeEvent.UnexpectedEvent)
                            }))
            // The scan request is sent only after both listeners are attached.
            viewModel.protoServiceManager.sendRequest(ProtoRequest.SendScanRequest())
        } ?: processEvent(OobeEvent.NoLongerConnectedToMirror)
    }

    override fun sendPinToMirror(code: String, checkForUpdates: Boolean) {
        viewModel.protoServiceManager.sendRequest(ProtoRequest.SendPairingCode(code))
        viewModel.pairingDisposable.dispose()
        viewModel.pairingDisposable =
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.MirrorPairingResponse::class.java)
                        .timeout(15L, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // Status codes other than SUCCESS and FAILED are ignored. If
                                    // no reply comes within 15 seconds, the error branch sends
                                    // UnexpectedEvent.
                                    when (it.statusCode) {
                                        SUCCESS -> {
                                            // With checkForUpdates, both outcomes go to the verify
                                            // screen with the result. Otherwise success asks the
                                            // mirror for Wi-Fi networks and failure rejects the
                                            // PIN.
                                            if (checkForUpdates) processEvent(
                                                    OobeEvent.OnVerifyPinScreenReady(true))
                                            else
                                                askMirrorForWifiNetworks()
                                        }
                                        FAILED -> {
                                            if (checkForUpdates) processEvent(
                                                    OobeEvent.OnVerifyPinScreenReady(false))
                                            else
                                                processEvent(
                                                        OobeEvent.OnMirrorPinRejected)
                                        }
                                    }
                                },
                                {
                                    Timber.e(it, "error pairing mirror")
                                    processEvent(OobeEvent.UnexpectedEvent)
                                })
    }

    override fun showPinRejectedError() {
        viewModel.flowStateInternal.postValue(OobeFlowState.Pairing)
        viewModel.pinStateInternal.postValue(OobePinValidationState.Error)
    }

    /**
     * Order: disconnect, stop listeners, release the network request, then optionally wait for a
     * reconnect.
     */
    override fun leaveMirrorAP(monitorForReconnect: Boolean) {
        OobeWifiDataRecorder.log("leaveMirrorAP() $monitorForReconnect for $viewModel")
        viewModel.mirrorWifiManager.requestDisconnect()
        viewModel.apDisposable.dispose()
        viewModel.stopObservingWifiResponses("leaveMirrorAP()")
        releaseNetwork()
        if (monitorForReconnect) {
            // Unlike the wait in openWebSocketConnectionToAP, this filter does not accept
            // "<unknown ssid>". Only a real mirror AP name seen within 60 seconds counts as a
            // reconnect.
            viewModel.apDisposable = viewModel.appHelper
                    .apConnection
                    .filter { ssid ->
                        ssid?.let { it.startsWith("$MIRROR_AP_PREFIX-") } ?: false
                    }
                    .timeout(60L, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        processEvent(OobeEvent.OnMirrorNetworkConnected(null))
                    }, {
                        Timber.e(it, "error waiting for reconnect")
                        processEvent(OobeEvent.UnexpectedEvent)
                    })
        }
    }

    /**
     * A null list only changes the screen and leaves the previously posted results in place.
     */
    override fun showWiFiNetworks(scanResults: List<ScanResult>?) {
        OobeWifiDataRecorder.log(
                "sending ${(scanResults ?: emptyList()).size} networks to fragment from $viewModel")
        viewModel.flowStateInternal.postValue(OobeFlowState.WiFiNetworks)
        scanResults?.let {
            viewModel.scanResultsInternal.postValue(it)
        }
    }

    override fun showPassphraseScreen(scanResult: ScanResult, failed: Boolean) {
        viewModel.stopObservingWifiResponses("showPassphraseScreen()")
        val passphraseValidationState = if (failed) {
            OobePassphraseValidationState.Error(scanResult)
        } else {
            OobePassphraseValidationState.Content(scanResult)
        }
        // The Wi-Fi step is tracked only when the passphrase screen is shown without a failure.
        if (!failed) {
            viewModel.analyticsManager.track(OobeStep(OobeStep.Companion.Steps.CONNECTED_TO_WIFI))
        }
        viewModel.passphraseStateInternal.postValue(passphraseValidationState)
        viewModel.flowStateInternal.postValue(OobeFlowState.Passphrase)
    }

    override fun requestWiFiNetworkConnect(scanResult: ScanResult, wifiPassword: CharSequence?) {
        viewModel.wifiRequestDisposable.dispose()
        // Setting this makes showProgressScreen show ConnectMirrorToWifi instead of
        // SearchingMirrors.
        viewModel.pastPassphrase = true
        // The healer is stopped during the Wi-Fi change and restarted only after a successful
        // connect.
        viewModel.mirrorSocketManager.stopHealer()
        viewModel.mirrorSocketManager.connectedMirror?.let { _ ->
            viewModel.wifiRequestDisposable = viewModel.protoResponseDispatcher
                    .onResponse(ProtoResponse.WifiConnectResponse::class.java)
                    .timeout(15L, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.statusCode == SUCCESS) {
                            viewModel.mirrorSocketManager.startHealer()
                            processEvent(OobeEvent.OnWifiConnectWithCredentialsSuccess)
                        } else {
                            // Only an auth failure on a request that carried a password counts as
                            // a credentials failure. Every other failure, including a timeout or
                            // error, is reported as a connect failure without credentials.
                            if (wifiPassword != null && it.authFailure) {
                                processEvent(OobeEvent.OnWifiConnectWithCredentialsFailure)
                                return@subscribe
                            }

                            processEvent(
                                    OobeEvent.OnWifiConnectWithoutCredentialsFailure)
                        }
                    }, {
                        Timber.e(it, "error connecting to wifi")
                        processEvent(OobeEvent.OnWifiConnectWithoutCredentialsFailure)
                    })

            viewModel.protoServiceManager
                    .sendRequest(ProtoRequest.ConnectWifiRequest(scanResult.ssid,
                            wifiPassword?.toString()))
            // Without a password no passphrase screen is involved, so the progress screen is shown
            // at once.
            if (wifiPassword == null) {
                viewModel.flowStateInternal.postValue(OobeFlowState.ConnectMirrorToWifi)
            }
        } ?: processEvent(OobeEvent.NoLongerConnectedToMirror)
    }

    override fun showTakeoverModal() {
        viewModel.flowStateInternal.postValue(OobeFlowState.Takeover)
    }

    override fun requestTakeover() {
        Timber.i("requesting takeover")
        viewModel.protoServiceManager.sendRequest(ProtoRequest.SendTakeOverRequest())
    }

    override fun showCheckingForUpdateScreen() {
        viewModel.flowStateInternal.postValue(OobeFlowState.CheckForUpdate)
    }

    override fun showUpdatingMirrorScreen() {
        viewModel.flowStateInternal.postValue(OobeFlowState.UpdatingMirror)
    }

    private fun showMirrorIsUpToDateScreen() {
        viewModel.flowStateInternal.postValue(OobeFlowState.MirrorIsUpToDate)
    }

    override fun requestAvailableUpdates() {
        viewModel.updateStepResponseDisposable =
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.MirrorOOBEStepResponse::class.java)
                        .timeout(10L, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // IN_PROGRESS means updates were found and SUCCESS means none.
                            // Anything else, or no reply within 10 seconds, is treated as a lost
                            // connection.
                            when (it.statusCode) {
                                IN_PROGRESS -> processEvent(OobeEvent.OnUpdatesFound)
                                SUCCESS -> processEvent(OobeEvent.OnUpdatesNotFound)
                                else -> processEvent(OobeEvent.NoLongerConnectedToMirror)
                            }
                        }, {
                            Timber.e(it, "error querying for available updates")
                            processEvent(OobeEvent.NoLongerConnectedToMirror)
                        })

        viewModel.protoServiceManager.sendRequest(ProtoRequest.SendOOBEUpdateStepRequest())
    }

    override fun requestUpdate() {
        viewModel.requestUpdateDisposables.dispose()
        // After dispose() a CompositeDisposable disposes anything added to it at once, so a fresh
        // one is needed before the listeners below are added.
        viewModel.requestUpdateDisposables = CompositeDisposable()

        viewModel.requestUpdateDisposables.add(
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.MirrorUpdateCheckResponse::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // IN_PROGRESS is acted on only while downloading. Other in-progress
                            // states are ignored.
                            if (it.statusCode == SUCCESS) {
                                processEvent(OobeEvent.OnUpdateCompleted)
                            } else if (it.statusCode == FAILED) {
                                processEvent(OobeEvent.OnNoUpdatesFound)
                            } else if (it.statusCode == IN_PROGRESS &&
                                    it.state == UPDATER_STATE_DOWNLOADING) {
                                processEvent(OobeEvent.OnUpdateStarted)
                            }
                        }, {
                            Timber.e(it, "error finishing up")
                            processEvent(OobeEvent.NoLongerConnectedToMirror)
                        }))

        viewModel.requestUpdateDisposables.add(
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.MirrorUpdateProgressResponse::class.java)
                        .timeout(15L, TimeUnit.MINUTES, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // A non-blank error string turns a progress message into
                            // OnUpdateIssue. The stream fails if 15 minutes pass without a
                            // progress message.
                            if (it.errorString?.isNotBlank() == true) {
                                processEvent(OobeEvent.OnUpdateIssue)
                            } else {
                                processEvent(OobeEvent.OnUpdateProgressUpdated(it.progress))
                            }
                        }, {
                            Timber.e(it, "There was an error receiving the update in the OOBE")
                            processEvent(OobeEvent.OnUpdateIssue)
                        }))

        viewModel.requestUpdateDisposables.add(
                Single.timer(3L, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe {
                            // These requests go out 3 seconds after the listeners above are
                            // attached. Disposing requestUpdateDisposables within that window
                            // cancels them.
                            viewModel.protoServiceManager.sendRequest(
                                    ProtoRequest.SendEnableAutoUpdatesRequest())
                            viewModel.protoServiceManager.sendRequest(
                                    ProtoRequest.SendOOBEUpdateStepRequest())
                        })
    }

    override fun monitorReboot() {
        viewModel.mirrorSocketManager.stopHealer()
        viewModel.watchRebootDisposable.dispose()
        // Both timeouts below are timed from subscription, so the 4-minute wait counts against
        // them. A successful scan must arrive within 800 seconds (13 min 20 s) of the start, and
        // the whole chain, including the 8-second delay and the BLE token reply, must finish
        // within 15 minutes. Any error along the way, including a selected mirror without an ssid,
        // ends in UnexpectedEvent.
        viewModel.watchRebootDisposable =
                Single.timer(4L, TimeUnit.MINUTES, Schedulers.computation())
                        .flatMapObservable {
                            viewModel.mirrorSocketManager.simpleWebSocketChannel
                        }
                        .flatMapSingle { buildScanSingle() }
                        .filter { it is MirrorServiceResponse.Success }
                        .timeout(800L, TimeUnit.SECONDS, Schedulers.io())
                        .firstOrError()
                        .flatMapObservable {
                            buildIdentifyObservable(it)
                        }
                        .firstOrError()
                        .delay(8L, TimeUnit.SECONDS, Schedulers.computation())
                        .flatMapObservable { response ->
                            response.digest?.let { viewModel.selectedMirror?.storageHashes?.put("digest", it) }
                            viewModel.protoServiceManager.sendRequest(
                                    ProtoRequest.SendBleTokenRequest())
                            // Only the first BLE token response is taken, and its arrival reports
                            // OnOtaCompleted.
                            viewModel.protoResponseDispatcher
                                    .onResponse(ProtoResponse.SendBleTokenResponse::class.java)
                        }
                        .firstOrError()
                        .timeout(15L, TimeUnit.MINUTES, Schedulers.computation())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    processEvent(OobeEvent.OnOtaCompleted)
                                },
                                {
                                    Timber.e(it, "error during ota reboot")
                                    processEvent(OobeEvent.UnexpectedEvent)
                                })
    }

    /**
     * The scan uses the ssid from the selected mirror's state, with retry on failure. Without one
     * the Single fails.
     */
    private fun buildScanSingle(): Single<MirrorServiceResponse> =
            viewModel.selectedMirror?.state?.ssid?.let {
                viewModel.mirrorScanManager
                        .loadState(it, true)
            } ?: Single.error(
                    IllegalStateException("selected mirror must have a non-null ssid"))

    private fun buildIdentifyObservable(
            response: MirrorServiceResponse): Observable<ProtoResponse.MirrorIdentifyResponse> =
            if (response is MirrorServiceResponse.Success) {
                // The freshly scanned service replaces the selected mirror before ConnectToClient
                // is sent for it.
                viewModel.selectedMirror = response.mirrorService
                viewModel.protoServiceManager
                        .sendRequest(
                                ProtoRequest.ConnectToClient(
                                        response.mirrorService,
                                        viewModel.deviceHelper.countryCode))
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.MirrorIdentifyResponse::class.java)
            } else {
                Observable.error(IllegalStateException("error getting response"))
            }

    override fun markSurveyCompleted() {
        viewModel.protoServiceManager.sendRequest(ProtoRequest.SendOOBESurveyStepRequest())
        viewModel.protoServiceManager.sendRequest(ProtoRequest.SendSurveyDoneRequest())
    }

    override fun resetAndRetry() {
        releaseNetwork()
        viewModel.availableMirrorsInternal.postValue(null)
        viewModel.pinStateInternal.postValue(null)
        viewModel.scanResultsInternal.postValue(null)
        viewModel.flowStateInternal.postValue(OobeFlowState.Reset)
        viewModel.selectedNetwork = null
        viewModel.pastPassphrase = false
        // Reset is posted first, and the event follows 250 ms later on the main thread.
        viewModel.compositeDisposable.add(
                Single.timer(250L, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe {
                            processEvent(OobeEvent.MirrorListReadyAndNoMirrorsFound)
                        })
    }

    override fun showProgressScreen(type: ProgressType) {
        // PIN validation shows loading on the pairing screen. Other progress types depend on
        // whether the passphrase step was passed.
        if (type == ProgressType.PIN_VALIDATION) {
            viewModel.flowStateInternal.postValue(OobeFlowState.Pairing)
            viewModel.pinStateInternal.postValue(OobePinValidationState.Loading)
        } else {
            if (viewModel.pastPassphrase) {
                viewModel.flowStateInternal.postValue(OobeFlowState.ConnectMirrorToWifi)
            } else {
                viewModel.flowStateInternal.postValue(OobeFlowState.SearchingMirrors)
            }
        }
    }

    override fun showErrorScreen() {
        viewModel.flowStateInternal.postValue(OobeFlowState.Error)
    }

    override fun showUpdateErrorScreen() {
        viewModel.flowStateInternal.postValue(OobeFlowState.UpdateError)
    }

    override fun exitOobeFlow(allSet: Boolean) {
        // Only a fully set up mirror gets the dashboard request and the manual-connect mark.
        // Analytics are recorded only when recordOobeCompleted is set.
        if (allSet) {
            viewModel.protoServiceManager.sendRequest(
                    ProtoRequest.SendDashBoardRequest())
            viewModel.mirrorConnectionManager.manuallyConnected()
            if (viewModel.recordOobeCompleted) {
                Timber.d("OOBE completed!")
                viewModel.analyticsManager.track(
                        OobeCompleted())
            }
        }
        releaseNetwork()
        viewModel.flowStateInternal.postValue(
                if (allSet) {
                    OobeFlowState.AllSet
                } else {
                    OobeFlowState.Completed
                })
    }

    private fun releaseNetwork() {
        // Below Q nothing is unregistered, because EngineNetworkCallback requires Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }

        viewModel.connectivityManager.apply {
            // unregisterNetworkCallback throws when the callback is not registered. Swallowing it
            // lets this run any number of times, even when no request is active.
            try {
                unregisterNetworkCallback(networkCallback)
            } catch (ignored: Throwable) {
            }
        }
    }
}
