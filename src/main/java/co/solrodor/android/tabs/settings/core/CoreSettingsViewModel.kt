/*
 * Drives the core settings screen by merging the mirror's socket connection state with brightness,
 * sleep-time and feature responses into one LiveData of CoreSettingsViewState. The init block
 * subscribes to these streams on the io scheduler, delivers results on the main thread, and then
 * asks the mirror for brightness and sleep time. A Connected state builds a fresh MirrorInfoState,
 * while later brightness and sleep responses only patch a state that already exists. Forgetting
 * networks races a one-second timer against the ForgetAllNetworks response, and the first to
 * finish clears the remembered mirror, disconnects and posts forgetCompleted.
 */
package co.solrodor.android.tabs.settings.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.R
import co.solrodor.android.analytics.events.uipreferences.UIActionEvents
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.oobe.scan.MirrorWifiManager
import co.solrodor.android.proto.MirrorState
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.proto.socket.MirrorSocketManager
import co.solrodor.android.tabs.settings.core.model.MirrorDetailInfo
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.Event
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Longest wait for a ForgetAllNetworks response before the forget flow finishes anyway.
 */
private const val FORGET_TIMEOUT_MILLISECONDS = 1000L

@Suppress("TooManyFunctions")
class CoreSettingsViewModel @Inject constructor(

    val protoServiceManager: ProtoServiceManager,
    protoResponseDispatcher: ProtoResponseSubjects,
    var mirrorWifiManager: MirrorWifiManager,
    var mirrorSocketManager: MirrorSocketManager,
    var userRepository: UserRepository,
    var settingsRepository: SettingsRepository,
    val analyticsManager: AnalyticsManager,
    private val resolver: StringResourceResolver

) : BaseViewModel() {

    /**
     * Cached so that a MirrorInfoState built on a later Connected state still shows a brightness
     * that arrived before any state existed; it is 0 until the first response.
     */
    internal var brightnessValue = 0

    /**
     * Stays null until the first Connected mirror state, so patches made through
     * emitAdditionalMirrorState before then are dropped.
     */
    var mirrorInfoState = MutableLiveData<CoreSettingsViewState>()
    private val forgetCompletedInternal = MutableLiveData<Event<Unit>>()
    val forgetCompleted: LiveData<Event<Unit>> = forgetCompletedInternal
    /**
     * Starts false, so a Connected state seen before SupportedFeaturesResponse does not send a
     * sleep-time request.
     */
    private val sleepModeSupportedInternal = MutableLiveData<Boolean>(false)
    val sleepModeSupported: LiveData<Boolean> = sleepModeSupportedInternal

    /**
     * Starts already disposed, so each dispose() call is a no-op until forgetNetworks starts a
     * timer.
     */
    private var forgetDisposable: Disposable = Disposables.disposed()

    init {
        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.BrightnessResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    // Stored first so that emitMirrorState can reuse the value when it rebuilds
                    // the state from scratch.
                    brightnessValue = it.brightness
                    emitAdditionalMirrorState { state ->
                        state.mirrorInfo.copy(brightness = brightnessValue)
                    }
                }
        )

        compositeDisposable.add(
            mirrorSocketManager.mirrorState
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { emitMirrorState(it) }
        )

        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.ForgetAllNetworks::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    // Cancels the pending timeout so the timer does not run the completion a
                    // second time.
                    forgetDisposable.dispose()
                    forgetNetworkCompleted()
                }
        )

        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.SupportedFeaturesResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { sfResponse ->
                    sleepModeSupportedInternal.value = sfResponse.supportsSleepMode
                    Timber.d("Supported features $sfResponse")
                }
        )

        compositeDisposable.add(
            protoResponseDispatcher.onResponse(ProtoResponse.SleepModeResponse::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { it ->
                    settingsRepository.sleepModeMinutes = it.minutes
                    // The repository keeps the minutes even when no state exists yet, and
                    // emitMirrorState reads them later.
                    emitAdditionalMirrorState { state ->
                        state.mirrorInfo.copy(
                            sleepTime = settingsRepository.sleepModeMinutes
                        )
                    }
                }
        )

        // Request for brightness and other additional mirror information not provided by Mirror State
        protoServiceManager.sendRequest(ProtoRequest.SendBrightnessRequest())
        protoServiceManager.sendRequest(ProtoRequest.SendSleepTimeRequest())
    }

    override fun onCleared() {
        super.onCleared()
        // forgetDisposable is held apart from compositeDisposable, so it is disposed here on its
        // own to stop the timer firing after the ViewModel is cleared.
        forgetDisposable.dispose()
    }

    fun disconnectFromMirror() {
        // Clears the remembered mirror before the disconnect request goes out.
        settingsRepository.lastConnectedMirror = ""
        protoServiceManager.sendRequest(ProtoRequest.DisconnectFromMirror(true))
    }

    fun updateBrightness(value: Int) {
        // preChange must be read before the repository is overwritten below, or it would equal
        // postChange.
        analyticsManager.track(UIActionEvents(
            preChange = settingsRepository.mirrorBrightness,
            postChange = value,
            uiEvent = UIActionEvents.Companion.Change.BRIGHTNESS
        ))
        protoServiceManager.sendRequest(ProtoRequest.SetBrightnessRequest(value))
        settingsRepository.mirrorBrightness = value
    }

    fun forgetNetworks() {
        // Drops any earlier timer, so repeated calls leave only one pending timeout.
        forgetDisposable.dispose()
        // The timer is assigned before the request is sent, so a response handler that disposes
        // forgetDisposable cancels this timer and not a stale one.
        forgetDisposable = Single.timer(FORGET_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                forgetNetworkCompleted()
            }, { e ->
                Timber.e(e)
                // A timer error still finishes the flow, so the screen is not left waiting.
                forgetNetworkCompleted()
            })
        protoServiceManager.sendRequest(ProtoRequest.SendForgetNetworksRequest())
    }

    fun resetMirror() {
        mirrorSocketManager.resetMirror()
    }

    /**
     * Shared by the timeout and the ForgetAllNetworks handler: it forgets the mirror locally,
     * drops the socket and notifies the view.
     */
    private fun forgetNetworkCompleted() {
        settingsRepository.lastConnectedMirror = ""
        mirrorSocketManager.disconnectFromMirror(true)
        forgetCompletedInternal.value = Event(Unit)
    }

    /**
     * Rebuilds the state from the current one and does nothing while it is null or not a
     * MirrorInfoState. For example, a brightness response of 70 over a state holding 40 emits a
     * new MirrorInfoState with brightness 70 and the other fields copied.
     */
    internal fun emitAdditionalMirrorState(mirrorInfoStateProvider: (
        CoreSettingsViewState.MirrorInfoState) -> MirrorDetailInfo) {
        (mirrorInfoState.value as? CoreSettingsViewState.MirrorInfoState)?.let { state ->
            val mirrorDetailInfo = mirrorInfoStateProvider(state)
            mirrorInfoState.value = CoreSettingsViewState.MirrorInfoState(mirrorDetailInfo)
        }
    }

    /**
     * Any other state leaves the last MirrorInfoState unchanged.
     */
    private fun emitMirrorState(mirrorState: MirrorState) {
        when (mirrorState) {
            is MirrorState.Connected -> {
                // A missing ssid or serial becomes an empty string, and osVersion is formatted
                // through a string resource.
                CoreSettingsViewState.MirrorInfoState(
                    MirrorDetailInfo(
                        name = mirrorState.displayName,
                        wifiName = mirrorState.ssid ?: "",
                        softwareVersion = resolver.getString(R.string.software_version_value, mirrorState.osVersion.orEmpty()),
                        deviceID = mirrorState.serial ?: "",
                        brightness = brightnessValue,
                        sleepTime = settingsRepository.sleepModeMinutes
                    )
                ).also { mirrorInfoState.value = it }

                // Sleep time is asked for again on each Connected state, but only once the mirror
                // has reported that it supports sleep mode.
                if (sleepModeSupportedInternal.value == true) {
                    protoServiceManager.sendRequest(ProtoRequest.SendSleepTimeRequest())
                }
            }
            else -> { /* NO-OP */ }
        }
    }
}
