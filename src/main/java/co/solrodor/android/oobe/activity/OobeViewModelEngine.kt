/*
 * Runs the phone side of the out-of-box setup flow by implementing the OobeEngine callbacks
 * against the OobeViewModel. Each override either posts a new flow state or request to the view
 * model's holders, or starts a reactive subscription that waits for a mirror response, scan or
 * network change and passes the outcome to a consumer or function object built with this engine.
 * Subscriptions live in disposable fields on the view model, and most steps dispose the previous
 * one before assigning a new one, so repeating a step replaces its listener instead of adding a
 * second. Response listeners are usually subscribed before the matching request is sent through
 * protoServiceManager. The Wi-Fi network request made for the mirror access point shares
 * networkCallback with releaseNetwork, which unregisters it.
 */
package co.solrodor.android.oobe.activity

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.PatternMatcher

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

/**
 * Reads every service and disposable it uses from viewModel and writes screen state back to it;
 * the consumers it creates are given this engine so they can call its internal methods or
 * processEvent.
 */
class OobeViewModelEngine(val viewModel: OobeViewModel) : OobeEngine() {
    /**
     * One instance is both registered by requestNetwork in showMirrorAPScanDialog and unregistered
     * in releaseNetwork; unregistering matches by instance, so the two calls must use this same
     * object.
     */
    val networkCallback = MirrorApNetworkCallback(this)

    override fun requestEnableLocations() {
        viewModel.flowRequestsInternal.postValue(
                Event(OobeFlowRequest.EnableLocations))
    }

    override fun requestLocationPermissions() {
        viewModel.flowRequestsInternal.postValue(
                Event(OobeFlowRequest.GrantPermission))
    }

    override fun startScanForMirrors() {
        // Shares scanDisposable with scanForMirrorOnAP, so starting either scan cancels whichever
        // one was running.
        viewModel.scanDisposable.dispose()
        // Interim results go to the function object passed to scanAll, while the final list and
        // any error reach the two consumers on the main thread; the scan itself runs on the io
        // scheduler.
        viewModel.scanDisposable = viewModel.mirrorScanManager
                .scanAll(ScanMirrorsInterimResultsFunction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ScanMirrorsResultConsumer<List<MirrorService>>(this),
                        ScanMirrorsErrorConsumer<List<MirrorService>>(this))
    }

    override fun showListOfMirrors() {
        // An empty list, not null, is posted so the list screen starts blank instead of showing
        // mirrors from an earlier scan; resetAndRetry clears the same holder with null.
        viewModel.availableMirrorsInternal.postValue(emptyList())
        viewModel.flowStateInternal.postValue(OobeFlowState.MirrorList)
    }

    override fun returnToListOfMirrors() {
        // Unlike showListOfMirrors, leaves availableMirrorsInternal as it is, so the list shown
        // before is kept.
        viewModel.flowStateInternal.postValue(OobeFlowState.MirrorList)
    }

    override fun showInstructionsScreen(isReconnect: Boolean) {
        viewModel.flowStateInternal.postValue(
                if (isReconnect) OobeFlowState.ReconnectInstructions
                else OobeFlowState.ConnectInstructions)
    }

    override fun showMirrorAPScanDialog() {
        // The searching state is posted before the request so the screen changes even while the
        // system is still looking for the network.
        viewModel.flowStateInternal.postValue(OobeFlowState.SearchingMirrors)

        // PATTERN_PREFIX matches SSIDs that begin with "mirror-": "mirror-A1" matches, while
        // "home-mirror-" and "Mirror-A1" do not.
        val request =
                NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .setNetworkSpecifier(WifiNetworkSpecifier.Builder()
                                .setSsidPattern(PatternMatcher("mirror-",
                                        PatternMatcher.PATTERN_PREFIX))
                                .build())
                        .build()
        // The outcome goes to networkCallback, which stays registered until releaseNetwork
        // unregisters it.
        viewModel.connectivityManager.requestNetwork(
                request, networkCallback)
    }

    override fun openWebSocketConnectionToProvisionedMirror(ssid: String) {
        // Same state read as the AP path, but the result goes to ProvisionedMirrorResponseHandler
        // instead of onAPScanComplete.
        scanForMirrorOnAP(ssid, ProvisionedMirrorResponseHandler(this))
    }

    override fun openWebSocketConnectionToSelectedMirror(mirror: MirrorService) {
        openWebSocket(mirror)
    }

    /**
     * depth starts at 0 and is handed to OpenWebSocketIdentifyConsumer, which can call back here
     * with a higher value when it retries; selectedMirror is set first so every listener and later
     * step sees the mirror being tried.
     */
    internal fun openWebSocket(mirror: MirrorService, depth: Int = 0) {
        viewModel.selectedMirror = mirror
        // clear() disposes the listeners of any earlier attempt, so replies to an old
        // ConnectToClient cannot reach this attempt's consumers.
        viewModel.connectDisposables.clear()
        viewModel.connectDisposables = CompositeDisposable()
        // The timeout starts when this listener subscribes and restarts after each identify
        // response, so IDENTIFY_TIMEOUT_SECONDS is counted from here, just before the request goes
        // out.
        viewModel.connectDisposables.add(
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.MirrorIdentifyResponse::class.java)
                        .timeout(IDENTIFY_TIMEOUT_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MirrorIdentifiedConsumer(this, mirror), MirrorIdentifyTimeoutConsumer(this)))

        // This listener has no timeout; it stays active until connectDisposables is cleared by the
        // next call.
        viewModel.connectDisposables.add(
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.ConnectToClientFailure::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ConnectToClientFailureConsumer(this), OpenWebSocketFailureConsumer(this)))

        // An "Already connected" error is retried a few times through OpenWebSocketIdentifyConsumer.
        viewModel.connectDisposables.add(
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.GenericErrorMessage::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OpenWebSocketIdentifyConsumer(this, depth, mirror), OpenWebSocketErrorConsumer(this)))

        // Sent only after all three listeners are subscribed, so a fast reply or error from the
        // mirror is not missed.
        viewModel.protoServiceManager.sendRequest(
                ProtoRequest.ConnectToClient(mirror, viewModel.deviceHelper.getCountryCode()))
    }

    /**
     * If the phone is already on a mirror AP, its state is read at once and the method returns;
     * otherwise it waits for an AP connection.
     */
    override fun openWebSocketConnectionToAP() {
        viewModel.mirrorWifiManager.connectedMirrorAp?.let {
            scanForMirrorOnAP(it, ::onAPScanComplete)
            return
        }

        // Waits for the phone to join a mirror AP, then watches for falling off it and reads the
        // mirror's state there.
        viewModel.apDisposable.dispose()
        // The timeout starts at subscription and then restarts after each item that passes
        // ApNetworkPredicate, so the phone must join within MIRROR_AP_CONNECT_TIMEOUT_SECONDS or
        // ApConnectionErrorConsumer is called.
        viewModel.apDisposable = viewModel.appHelper
                .getApConnection()
                .filter(ApNetworkPredicate)
                .timeout(MIRROR_AP_CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApNetworkConsumer(this, this), ApConnectionErrorConsumer(this, this))
    }

    /**
     * Replaces the AP wait with a watch that has no timeout; it runs until apDisposable is
     * disposed again, as leaveMirrorAP and openWebSocketConnectionToAP do.
     */
    internal fun monitorForFellOffAP() {
        viewModel.apDisposable.dispose()
        viewModel.apDisposable = viewModel.appHelper
                .getApConnection()
                .filter(NotMirrorApNetworkTypePredicate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FellOffMirrorApConsumer(this), FellOffMirrorApFailureConsumer(this))
    }

    /**
     * A null ssid falls through to openWebSocketConnectionToAP, which calls back here only with a
     * non-null connectedMirrorAp, so the two methods cannot loop on null.
     */
    internal fun scanForMirrorOnAP(ssid: String?,
                                  onComplete: (MirrorServiceResponse) -> Unit) {
        if (ssid != null) {

            // isInOobe is passed as true only while connectedMirrorAp is non-null; the consumer
            // and the error consumer both receive ssid and onComplete.
            viewModel.scanDisposable.dispose()
            // The first response, success or not, goes to onComplete; a timeout after 50 seconds
            // or any other error is unexpected. On the mirror's AP only NSD can find it.
            viewModel.scanDisposable = viewModel.mirrorScanManager
                    .loadState(ssid, isInOobe = viewModel.mirrorWifiManager.connectedMirrorAp != null)
                    .timeout(AP_CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MirrorScanResponseConsumer(this, ssid, onComplete),
                            ScanForMirrorOnApErrorConsumer<MirrorServiceResponse>(this, ssid, onComplete))
            // Skips the fallback to the AP wait once a state read has started.
            return
        }

        // Reached only when ssid is null.
        openWebSocketConnectionToAP()
    }

    /**
     * Used as the onComplete of scanForMirrorOnAP on the AP path.
     */
    internal fun onAPScanComplete(response: MirrorServiceResponse) {
        if (response is MirrorServiceResponse.Success) {
            // Stored before the event is processed so whatever the event triggers already sees the
            // mirror; any other response is logged and becomes UnexpectedEvent.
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
        // WiFiNetworks is posted before any results exist; the list itself arrives later through
        // showWiFiNetworks.
        viewModel.flowStateInternal.postValue(OobeFlowState.WiFiNetworks)
        viewModel.protoServiceManager.sendRequest(ProtoRequest.SendOobNetworksStepRequest())
        viewModel.protoServiceManager.sendRequest(ProtoRequest.SendConnectivityRequest())

        // Disposing first keeps a single internet check at a time if this step is entered again.
        viewModel.checkConnectivityDisposable.dispose()
        // A mirror already online skips the Wi-Fi step; otherwise it is asked for networks.
        viewModel.checkConnectivityDisposable =
                viewModel.mirrorSocketManager.internetConnection
                        .timeout(CHECK_CONNECTIVITY_TIMEOUT_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(InternetCheckConsumer(this), WifiScanErrorConsumer(this))
    }

    internal fun askMirrorForWifiNetworks() {
        OobeWifiDataRecorder.log("askMirrorForWifiNetworks() for $viewModel")
        // Earlier Wi-Fi listeners are stopped first, so a repeated call does not stack duplicate
        // result subscriptions.
        viewModel.stopObservingWifiResponses("askMirrorForWifiNetworks()")
        // With no connected mirror, no listener is added, no request is sent, and
        // NoLongerConnectedToMirror is processed.
        viewModel.mirrorSocketManager.connectedMirror?.let { _ ->
            viewModel.wifiScanDisposables.add(
                    viewModel.protoResponseDispatcher
                            .onResponse(ProtoResponse.MirrorWifiScanResponse::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(WifiScanResponseConsumer(this), WifiScanFailureConsumer(this)))

            // Each results message is merged into the list so far: one entry per SSID, strongest
            // first.
            viewModel.wifiScanDisposables.add(
                    viewModel.protoResponseDispatcher
                            .onResponse(ProtoResponse.MirrorWifiScanResultsResponse::class.java)
                            .scan(emptyList<ScanResult>(), WifiScanResultsMerger)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(WifiScanResultsConsumer(this), WifiScanFailureConsumer(this)))
            // Sent after both listeners are in place. Because scan emits its seed first,
            // WifiScanResultsConsumer gets an empty list as soon as it subscribes, before any
            // message arrives.
            viewModel.protoServiceManager.sendRequest(ProtoRequest.SendScanRequest())
        } ?: processEvent(OobeEvent.NoLongerConnectedToMirror)
    }

    /**
     * The pairing listener is subscribed before SendPairingCode goes out; checkForUpdates is only
     * forwarded to PinSendSuccessConsumer.
     */
    override fun sendPinToMirror(code: String, checkForUpdates: Boolean) {
        viewModel.pairingDisposable.dispose()
        // If no reply comes within 15 seconds, the error branch reports a pairing timeout.
        viewModel.pairingDisposable =
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.MirrorPairingResponse::class.java)
                        .timeout(PAIRING_TIMEOUT_SECONDS, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PinSendSuccessConsumer<ProtoResponse.MirrorPairingResponse>(this, checkForUpdates),
                                PinSendTimeoutConsumer<ProtoResponse.MirrorPairingResponse>(this))
        // The code is sent exactly as entered, with no check here on its length or content.
        viewModel.protoServiceManager.sendRequest(ProtoRequest.SendPairingCode(code))
    }

    /**
     * Posting Pairing together with the Error pin state keeps the user on the pairing screen with
     * the rejection shown.
     */
    override fun showPinRejectedError() {
        viewModel.flowStateInternal.postValue(OobeFlowState.Pairing)
        viewModel.pinStateInternal.postValue(OobePinValidationState.Error)
    }

    override fun leaveMirrorAP(monitorForReconnect: Boolean) {
        OobeWifiDataRecorder.log("leaveMirrorAP() $monitorForReconnect for $viewModel")
        // The steps run in this order: ask to disconnect, drop any AP watch, stop Wi-Fi listeners,
        // then unregister networkCallback; the optional watch that follows reuses apDisposable.
        viewModel.mirrorWifiManager.requestDisconnect()
        viewModel.apDisposable.dispose()
        viewModel.stopObservingWifiResponses("leaveMirrorAP()")
        releaseNetwork()
        if (monitorForReconnect) {
            // Unlike the wait in openWebSocketConnectionToAP, this filter does not accept
            // "<unknown ssid>". Only a real mirror AP name seen within 60 seconds counts as a
            // reconnect.
            // Only a regular Wi-Fi network seen within 60 seconds counts as having left the AP.
            viewModel.apDisposable = viewModel.appHelper
                    .getApConnection()
                    .filter(WifiNetworkTypePredicate)
                    .timeout(60L, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LeaveMirrorApSuccessConsumer(this), LeaveMirrorApFailureConsumer(this))
        }
    }

    /**
     * A null list changes only the flow state, so any list posted earlier stays on screen; the log
     * then counts 0 networks.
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
        // Ends the Wi-Fi scan listeners from askMirrorForWifiNetworks before the passphrase screen
        // is shown.
        viewModel.stopObservingWifiResponses("showPassphraseScreen()")
        val passphraseValidationState = if (failed) {
            OobePassphraseValidationState.Error(scanResult)
        } else {
            OobePassphraseValidationState.Content(scanResult)
        }
        // CONNECTED_TO_WIFI is tracked only when failed is false.
        if (!failed) {
            viewModel.analyticsManager.track(OobeStep(OobeStep.Companion.Steps.CONNECTED_TO_WIFI))
        }
        // The validation state is posted before the flow state, so the Passphrase screen can read
        // it when it opens.
        viewModel.passphraseStateInternal.postValue(passphraseValidationState)
        viewModel.flowStateInternal.postValue(OobeFlowState.Passphrase)
    }

    /**
     * pastPassphrase is set even if no mirror is connected; it stays true until resetAndRetry and
     * makes showProgressScreen choose ConnectMirrorToWifi.
     */
    override fun requestWiFiNetworkConnect(scanResult: ScanResult, wifiPassword: CharSequence?) {
        viewModel.wifiRequestDisposable.dispose()
        viewModel.pastPassphrase = true
        viewModel.mirrorSocketManager.connectedMirror?.let { _ ->
            val password = wifiPassword ?: ""
            // A null password is handed to the consumers as "", while the request below keeps it
            // null: with wifiPassword null the consumers see "" and the mirror receives null.
            viewModel.wifiRequestDisposable = viewModel.protoResponseDispatcher
                    .onResponse(ProtoResponse.WifiConnectResponse::class.java)
                    .timeout(WIFI_CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(WifiConnectResponseConsumer(this, scanResult, password),
                            WifiConnectErrorConsumer(this, scanResult, password))

            viewModel.protoServiceManager
                    .sendRequest(ProtoRequest.ConnectWifiRequest(scanResult.ssid,
                            wifiPassword?.toString()))
            // With a password, the flow state is not changed here.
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

    /**
     * Not an engine override, so the flow state machine never calls it directly; other classes in
     * this package can.
     */
    internal fun showMirrorIsUpToDateScreen() {
        viewModel.flowStateInternal.postValue(OobeFlowState.MirrorIsUpToDate)
    }

    /**
     * Two things run here: a wait for the update-step reply, limited to 10 seconds, and a separate
     * check that decides between updating and the up-to-date screen.
     */
    override fun requestAvailableUpdates() {
        viewModel.updateStepResponseDisposable.dispose()
        viewModel.updateStepResponseDisposable =
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.MirrorOOBEStepResponse::class.java)
                        .timeout(10L, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AvailableUpdatesConsumer(this), AvailableUpdatesErrorConsumer(this))

        // The check result decides between updating and the up-to-date screen; the check request
        // goes out a few seconds after the update step.
        viewModel.requestUpdateDisposables.dispose()
        // A disposed CompositeDisposable disposes anything added to it right away, so a new one is
        // needed before adding the check listener and timer.
        viewModel.requestUpdateDisposables = CompositeDisposable()
        viewModel.requestUpdateDisposables.add(
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.MirrorUpdateCheckResponse::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UpdateCheckResponseConsumer(this), UpdateRequestErrorConsumer(this)))
        // The delay runs on the computation scheduler; CheckForUpdatesRequestFunction is called
        // with this engine on the main thread when it ends.
        viewModel.requestUpdateDisposables.add(
                Single.timer(CHECK_FOR_UPDATE_DELAY, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe(CheckForUpdatesRequestFunction(this)))

        // The update-step request goes out only after both listeners and the timer are in place.
        viewModel.protoServiceManager.sendRequest(ProtoRequest.SendOOBEUpdateStepRequest())
    }

    /**
     * Adds to the composite made by requestAvailableUpdates, so that method must run first; if the
     * composite has been disposed since, this listener is disposed at once.
     */
    override fun requestUpdate() {
        // The mirror reports each update step until it reboots; an error step or 15 minutes
        // without a step is an update error.
        viewModel.requestUpdateDisposables.add(
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.MirrorUpdateProgressResponse::class.java)
                        .timeout(UPDATE_TIMEOUT, TimeUnit.MINUTES, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UpdateProgressConsumer(this), UpdateRequestFailureConsumer(this)))
    }

    override fun monitorReboot() {
        // The socket healer is stopped first; the chain below then looks for and reconnects to the
        // mirror itself.
        viewModel.mirrorSocketManager.stopHealer()
        viewModel.watchRebootDisposable.dispose()
        // After 4 minutes the mirror is looked for every 40 seconds; once found it is identified
        // again, and its state shows the up-to-date screen. Any error is an update error.
        viewModel.watchRebootDisposable =
                Single.timer(4L, TimeUnit.MINUTES, Schedulers.computation())
                        .flatMapObservable(RebootIntervalFunction)
                        .flatMapSingle(RebootScanFunction(this))
                        .filter(RebootSuccessPredicate)
                        .timeout(800L, TimeUnit.SECONDS, Schedulers.io())
                        .firstOrError()
                        .flatMapObservable(RebootIdentifyFunction(this))
                        .firstOrError()
                        .flatMapObservable(RebootMirrorStateFunction(this))
                        .firstOrError()
                        .timeout(15L, TimeUnit.MINUTES, Schedulers.computation())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RebootUpToDateConsumer(this), RebootErrorConsumer(this))
    }

    /**
     * The scan looks for the selected mirror by its name (mirror-<serial>, not the Wi-Fi network in
     * its state), with retry on failure. Without one the Single fails.
     */
    internal fun buildScanSingle(): Single<MirrorServiceResponse> =
            viewModel.selectedMirror?.serviceName?.let {
                // Passes true as the second argument, whereas scanForMirrorOnAP passes true only
                // while a mirror AP is connected.
                viewModel.mirrorScanManager
                        .loadState(it, true)
            } ?: Single.error(
                    IllegalStateException("selected mirror must have a non-null ssid"))

    /**
     * On Success the mirror becomes selectedMirror, ConnectToClient is sent, and the identify
     * response listener is returned for the reboot chain to take its first reply.
     */
    internal fun buildIdentifyObservable(
            response: MirrorServiceResponse): Observable<ProtoResponse.MirrorIdentifyResponse> =
            if (response is MirrorServiceResponse.Success) {
                viewModel.selectedMirror = response.mirrorService
                viewModel.protoServiceManager
                        .sendRequest(
                                ProtoRequest.ConnectToClient(
                                        response.mirrorService,
                                        viewModel.deviceHelper.getCountryCode()))
                viewModel.protoResponseDispatcher
                        .onResponse(ProtoResponse.MirrorIdentifyResponse::class.java)
            } else {
                // A non-success response fails the chain, and the failure reaches
                // RebootErrorConsumer.
                Observable.error(IllegalStateException("error getting response"))
            }

    override fun markSurveyCompleted() {
        // The survey step request goes out before the survey-done request.
        viewModel.protoServiceManager.sendRequest(ProtoRequest.SendOOBESurveyStepRequest())
        viewModel.protoServiceManager.sendRequest(ProtoRequest.SendSurveyDoneRequest())
    }

    /**
     * Clears holders with null, unlike the empty list used by showListOfMirrors, then posts Reset.
     */
    override fun resetAndRetry() {
        releaseNetwork()
        viewModel.availableMirrorsInternal.postValue(null)
        viewModel.pinStateInternal.postValue(null)
        viewModel.scanResultsInternal.postValue(null)
        viewModel.flowStateInternal.postValue(OobeFlowState.Reset)
        viewModel.selectedNetwork = null
        viewModel.pastPassphrase = false
        // The retry runs after RETRY_CONNECT_DELAY_MILLISECONDS on the main thread; the timer is
        // held in compositeDisposable, not in any per-step field.
        viewModel.compositeDisposable.add(
                Single.timer(RETRY_CONNECT_DELAY_MILLISECONDS, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe(ResetAndRetryFunction(this)))
    }

    override fun showProgressScreen(type: ProgressType) {
        // For PIN_VALIDATION: Pairing with a Loading pin state; for other types:
        // ConnectMirrorToWifi once a Wi-Fi connect was requested, SearchingMirrors before that.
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
        // The dashboard request, manual-connection flag and completion analytics happen only when
        // allSet is true; the completion event also needs recordOobeCompleted.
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
        // The network is released on both paths, before AllSet or Completed is posted.
        releaseNetwork()
        viewModel.flowStateInternal.postValue(
                if (allSet) {
                    OobeFlowState.AllSet
                } else {
                    OobeFlowState.Completed
                })
    }

    private fun releaseNetwork() {
        // Below Android Q (API 29) the method returns without doing anything;
        // WifiNetworkSpecifier, used in showMirrorAPScanDialog, is an API 29 class.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }

        viewModel.connectivityManager.apply {
            // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
            // registered; catching it lets leaveMirrorAP, resetAndRetry and exitOobeFlow each call
            // this, even more than once, without an exception.
            try {
                unregisterNetworkCallback(networkCallback)
            } catch (ignored: Throwable) {
            }
        }
    }
}
