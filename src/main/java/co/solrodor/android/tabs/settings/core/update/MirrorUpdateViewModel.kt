/*
 * Drives a software update on a connected mirror and reports its progress to the UI through
 * LiveData. checkForUpdates waits for the socket to report a Connected state and records its OS
 * version. From settings it first asks the mirror to show its updater screen; during setup it only
 * waits. startUpdate then listens for the check and progress responses before sending the check
 * request. A REBOOTING step starts a long watch that rescans for the last connected mirror,
 * reconnects, and compares the new OS version with the stored one to choose between completion and
 * an error. All subscriptions share one CompositeDisposable, which is cleared at each check and
 * disposed in onCleared.
 */
package co.solrodor.android.tabs.settings.core.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.solrodor.android.analytics.events.application.UpdateBegin
import co.solrodor.android.analytics.events.application.UpdateComplete
import co.solrodor.android.analytics.events.application.UpdateStep
import co.solrodor.android.oobe.MirrorServiceResponse
import co.solrodor.android.oobe.scan.MirrorScanManager
import co.solrodor.android.proto.MirrorState
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.proto.service.BluetoothServiceModelFactory
import co.solrodor.android.proto.service.model.BluetoothServiceModel
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.DeviceHelper
import co.solrodor.android.util.Event
import co.solrodor.android.util.SettingsRepository

import com.solrodor.proto.navigation.MirrorScreen
import com.solrodor.proto.updater.MirrorUpdateStep

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class MirrorUpdateViewModel @Inject constructor(
        private val protoServiceManager: ProtoServiceManager,
        private val protoResponseDispatcher: ProtoResponseSubjects,
        private val mirrorScanManager: MirrorScanManager,
        private val settingsRepository: SettingsRepository,
        private val mirrorSocketManager: MirrorSocketManager,
        private val analyticsManager: AnalyticsManager,
        private val deviceHelper: DeviceHelper
) : ViewModel() {

    /**
     * Field-injected rather than passed to the constructor, so it must be injected before
     * getBluetoothServiceModel runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bluetoothServiceModelFactory: BluetoothServiceModelFactory

    /**
     * OS version taken from the first Connected state when checking starts. It is the baseline for
     * analytics and for the post-reboot comparison; while it is null the analytics events are
     * skipped.
     */
    private var currentOsVersion: String? = null

    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts as Loading, so observers see that state before any mirror response arrives.
     */
    private val viewStatesInternal = MutableLiveData<MirrorUpdateViewState>().apply { value = MirrorUpdateViewState.Loading }
    val viewStates: LiveData<MirrorUpdateViewState> = viewStatesInternal

    /**
     * Wrapped in Event so each error can be consumed once; RETRY or NO_RETRY tells the view
     * whether retrying makes sense.
     */
    private val errorEventsInternal = MutableLiveData<Event<MirrorUpdateErrorType>>()
    val errorEvents: LiveData<Event<MirrorUpdateErrorType>> = errorEventsInternal

    override fun onCleared() {
        super.onCleared()
        // Disposing also cancels pending timers, including the reboot watch that can run for
        // minutes.
        compositeDisposable.dispose()
    }

    /**
     * True opens the settings path, which also switches the mirror to its updater screen; false is
     * the setup path, which only waits.
     */
    fun checkForUpdates(isOutOfOOBE: Boolean) {
        if (isOutOfOOBE) {
            checkForUpdatesForSettings()
        } else {
            checkForUpdatesForOBB()
        }
    }

    // handle the case if Update fragment is opened from the settings screen
    private fun checkForUpdatesForSettings() {
        // clear the disposable so anything done before isn't used (ie. causing uncaught exceptions)
        compositeDisposable.clear()

        // get the os version and request update screen response
        // then wait for the response of it
        // then hold for only 1 second to interact with the view
        compositeDisposable.add(mirrorSocketManager
                .mirrorState
                .filter { it is MirrorState.Connected }
                .map { it as MirrorState.Connected }
                .firstOrError()
                .flatMapObservable {
                    // The request is sent inside flatMapObservable, so it goes out only after a
                    // Connected state has been seen.
                    Timber.i(">>> current os version is set as: ${it.osVersion}")
                    currentOsVersion = it.osVersion

                    // If no ScreenRequestResponse showing UPDATER arrives within 10 seconds, the
                    // timeout error reaches the error handler and emits RETRY.
                    protoServiceManager.sendRequest(ProtoRequest.SendUpdateScreenRequest())
                    protoResponseDispatcher.onResponse(ProtoResponse.ScreenRequestResponse::class.java)
                }
                .filter { it.message.screen == MirrorScreen.UPDATER }
                .firstOrError()
                .timeout(10, TimeUnit.SECONDS, Schedulers.computation())
                .delay(1, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread after the updater screen is confirmed and a further
                    // 1-second pause.
                    startUpdate()
                }, { throwable ->
                    Timber.e(throwable)
                    errorEventsInternal.value = Event(MirrorUpdateErrorType.RETRY)
                })
        )
    }

    // handle the case if Update fragment is opened during OOBE
    private fun checkForUpdatesForOBB() {
        // clear the disposable so anything done before isn't used (ie. causing uncaught exceptions)
        compositeDisposable.clear()

        // get the os version
        // then hold for only 3 second to interact with the view
        compositeDisposable.add(mirrorSocketManager
                .mirrorState
                .filter { it is MirrorState.Connected }
                .map { it as MirrorState.Connected }
                .firstOrError()
                .map {
                    Timber.i(">>> current os version is set as: ${it.osVersion}")
                    currentOsVersion = it.osVersion

                    // The emitted value is ignored by the subscriber; only the stored version and
                    // the 3-second delay before startUpdate matter.
                    Observable.just(currentOsVersion)
                }
                .delay(3, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    startUpdate()
                }, { throwable ->
                    Timber.e(throwable)
                    errorEventsInternal.value = Event(MirrorUpdateErrorType.RETRY)
                })
        )
    }

    /**
     * Both listeners are registered before the request at the end is sent, so they are subscribed
     * when the replies come. The check listener takes only the first response, while the progress
     * listener keeps receiving until the disposable is cleared.
     */
    private fun startUpdate() {
        Timber.i(">>> starting update")

        compositeDisposable.add(protoResponseDispatcher.onResponse(ProtoResponse.MirrorUpdateCheckResponse::class.java)
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleCheckResponse(it)
                }, { throwable ->
                    Timber.e(throwable)
                    errorEventsInternal.value = Event(MirrorUpdateErrorType.RETRY)
                })
        )

        compositeDisposable.add(protoResponseDispatcher.onResponse(ProtoResponse.MirrorUpdateProgressResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleProgressResponse(it)
                }, { throwable ->
                    Timber.e(throwable)
                    errorEventsInternal.value = Event(MirrorUpdateErrorType.RETRY)
                })
        )

        Timber.i(">>> sending check for update")
        protoServiceManager.sendRequest(ProtoRequest.SendCheckForUpdatesRequest())
    }

    private fun handleCheckResponse(response: ProtoResponse.MirrorUpdateCheckResponse) {
        // Missing flags default to false, so a response carrying neither flag takes the up-to-date
        // branch. That branch only logs and leaves the view state unchanged.
        val isError = response.message.isError ?: false
        val isAvailable = response.message.isAvailable ?: false

        Timber.i(">>> check for update response received: $isAvailable")

        if (isError) {
            Timber.e("Received isError=false from CheckForUpdateResponse")
            errorEventsInternal.value = Event(MirrorUpdateErrorType.RETRY)

        } else if (isAvailable) {
            Timber.i(">>> moving to update in progress state")
            viewStatesInternal.value = MirrorUpdateViewState.InProgress
            // UpdateBegin is tracked only when a baseline version was recorded.
            currentOsVersion?.let { analyticsManager.track(UpdateBegin(it)) }

        } else {
            Timber.i(">>> mirror is up to date already!")
        }
    }

    private fun handleProgressResponse(response: ProtoResponse.MirrorUpdateProgressResponse) {
        Timber.i(">>> progressing on update: ${response.message.step}")
        // Tracked for every step, including unexpected ones, before the step is handled below.
        currentOsVersion?.let { analyticsManager.track(UpdateStep(it, "", response.message.step)) }

        when (response.message.step) {
            MirrorUpdateStep.CHECKING,
            MirrorUpdateStep.AVAILABLE,
            MirrorUpdateStep.DOWNLOADING,
            MirrorUpdateStep.INSTALLING,
            MirrorUpdateStep.INSTALL_COMPLETE -> {
                viewStatesInternal.value = MirrorUpdateViewState.InProgress
            }

            // Each REBOOTING response adds another reboot watch to the shared disposable; the view
            // stays InProgress meanwhile.
            MirrorUpdateStep.REBOOTING -> {
                startMonitoringForReboot()
                viewStatesInternal.value = MirrorUpdateViewState.InProgress
            }

            // Complete(false) reports that the mirror had nothing to install.
            MirrorUpdateStep.NOT_AVAILABLE -> {
                viewStatesInternal.value = MirrorUpdateViewState.Complete(false)
            }

            else -> {
                Timber.e(">>> Received unexpected step in MirrorUpdateStepResponse: ${response.message.step}")
                errorEventsInternal.value = Event(MirrorUpdateErrorType.RETRY)
            }
        }
    }

    /**
     * Timeline: wait 4 minutes, then scan at once and every 40 seconds after. The first Success
     * must arrive within 800 seconds of subscribing, so scanning has about 560 seconds. The code
     * then reconnects, waits for the identify reply, pauses 8 seconds and reads the current mirror
     * state. The whole chain fails after 15 minutes, and any failure emits NO_RETRY.
     */
    private fun startMonitoringForReboot() {
        compositeDisposable.add(Single.timer(4, TimeUnit.MINUTES, Schedulers.computation())
                .flatMapObservable { Observable.interval(40, TimeUnit.SECONDS, Schedulers.computation()).startWith(0L) }
                .flatMapSingle { buildScanSingle() }
                .filter { it is MirrorServiceResponse.Success }
                .timeout(800, TimeUnit.SECONDS, Schedulers.io())
                .firstOrError()
                .flatMapObservable { buildIdentifyObservable(it) }
                .firstOrError()
                .delay(8, TimeUnit.SECONDS, Schedulers.computation())
                .flatMapObservable { mirrorSocketManager.mirrorState }
                .firstOrError()
                .timeout(15, TimeUnit.MINUTES, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Receives the first mirror state seen after reconnecting, which may not be
                    // Connected.
                    handleScanResponse(it)
                }, { throwable ->
                    Timber.e(throwable)
                    errorEventsInternal.value = Event(MirrorUpdateErrorType.NO_RETRY)
                })
        )
    }

    /**
     * Non-Connected states are ignored, so the view stays InProgress. Example: with a stored
     * version of 1.2, a reconnect reporting 1.2 emits RETRY because the version did not change. A
     * reconnect reporting 1.3 tracks UpdateComplete(1.2, 1.3) and shows Complete(true).
     */
    private fun handleScanResponse(mirrorState: MirrorState) {
        (mirrorState as? MirrorState.Connected)?.let {
            Timber.i(">>> identify response is received. new os version: ${it.osVersion}")

            if (it.osVersion == currentOsVersion) {
                errorEventsInternal.value = Event(MirrorUpdateErrorType.RETRY)

            } else {
                currentOsVersion?.let { osVersion ->
                    analyticsManager.track(UpdateComplete(osVersion, it.osVersion!!))
                }

                viewStatesInternal.value = MirrorUpdateViewState.Complete(true)
            }
        }
    }

    private fun buildScanSingle(): Single<MirrorServiceResponse> {
        Timber.i(">>> build scan observable is called")
        // Looks for the mirror saved in settings, the same device that was updating before the
        // reboot.
        val lastConnectedMirror = settingsRepository.lastConnectedMirror
        return mirrorScanManager.loadState(lastConnectedMirror, true)
    }

    /**
     * A Success sends ConnectToClient with the device country code and returns the identify
     * response stream. Any other response becomes an error stream, which ends the reboot watch
     * with NO_RETRY.
     */
    private fun buildIdentifyObservable(response: MirrorServiceResponse): Observable<ProtoResponse.MirrorIdentifyResponse> {
        return when (response) {
            is MirrorServiceResponse.Success -> {
                Timber.i(">>> mirror found. connecting to mirror after scan.")
                protoServiceManager.sendRequest(
                        ProtoRequest.ConnectToClient(response.mirrorService, deviceHelper.countryCode))
                protoResponseDispatcher.onResponse(ProtoResponse.MirrorIdentifyResponse::class.java)
            }
            else -> Observable.error(IllegalStateException("error getting response"))
        }
    }

    /**
     * Each call asks the factory for a new model configured for the update screen.
     */
    fun getBluetoothServiceModel(): BluetoothServiceModel = bluetoothServiceModelFactory.createForMirrorUpdateFragment()

    /**
     * Fire-and-forget: no response is awaited and no view state changes here.
     */
    fun navigateToDashboard() {
        protoServiceManager.sendRequest(ProtoRequest.SendDashBoardRequest())
    }
}
