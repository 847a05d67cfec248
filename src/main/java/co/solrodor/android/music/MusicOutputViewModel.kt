/*
 * Drives the music-output screen by holding one view state in LiveData, starting device scans over
 * the proto service and turning audio-device responses into a list that always starts with the
 * speakers entry. The init block sets an initial Content state and then subscribes to device
 * responses, adding that subscription to compositeDisposable. A scan is guarded by isScanning and
 * is ended only by a timer, not by any response. Connect, disconnect and forget each send a
 * request, update the list locally before the device answers and record an analytics event. Every
 * state write assigns LiveData.value, so callers must be on the main thread.
 */
package co.solrodor.android.music

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.connection.BluetoothConnectionLost
import co.solrodor.android.analytics.events.connection.BluetoothConnectionMade
import co.solrodor.android.music.MusicOutputAdapterItem.ExternalDevice
import co.solrodor.android.music.MusicOutputAdapterItem.MirrorSpeakers
import co.solrodor.android.music.MusicOutputViewState.Content
import co.solrodor.android.proto.ProtoRequest.SendConnectAudioDeviceRequest
import co.solrodor.android.proto.ProtoRequest.SendDisconnectAudioDeviceRequest
import co.solrodor.android.proto.ProtoRequest.SendForgetAudioDeviceRequest
import co.solrodor.android.proto.ProtoRequest.SendScanAudioDevicesRequest
import co.solrodor.android.proto.ProtoResponse.MirrorAudioDevicesResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.StringResourceResolver
import com.solrodor.proto.audio.AudioDevice
import com.solrodor.proto.audio.AudioDeviceState.CONNECTED
import com.solrodor.proto.audio.AudioDeviceState.CONNECTING
import com.solrodor.proto.audio.AudioDevicesResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject
import timber.log.Timber

/**
 * The scan flag is cleared this many seconds after getAudioDevices starts, whether or not any
 * response has come in.
 */
private const val SCAN_TIMEOUT_SECONDS = 60L

class MusicOutputViewModel @Inject constructor(
    val resources: StringResourceResolver,
    val protoServiceManager: ProtoServiceManager,
    val protoResponseDispatcher: ProtoResponseSubjects,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    /**
     * The mutable backing field is written only inside this class, and observers get the read-only
     * view below.
     */
    private val viewStatesInternal = MutableLiveData<MusicOutputViewState>()
    val viewStates: LiveData<MusicOutputViewState> = viewStatesInternal

    init {
        // This is set before subscribing, so the first response already finds a Content state that
        // is not scanning.
        viewStatesInternal.value = Content(isScanning = false)

        // Results are observed on the main thread because processAudioResponse assigns
        // LiveData.value. An error ends this stream and shows the Error state, and this
        // subscription receives no later responses.
        compositeDisposable.add(protoResponseDispatcher
            .onResponse(MirrorAudioDevicesResponse::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { audioResponse -> processAudioResponse(audioResponse.audioDevicesResponse) },
                { error -> handleGetAudioDevicesError(error) }
            ))
    }

    fun getAudioDevices() {
        Timber.d("getAudioDevices()")

        val contentState = getContentState()
        // While a scan is running, a second call sends no request and starts no second timer.
        if (contentState.isScanning) return

        viewStatesInternal.value = contentState.copy(isScanning = true)

        protoServiceManager.sendRequest(SendScanAudioDevicesRequest())

        // The timer clears only isScanning and keeps the current items. If the state is Error when
        // it fires, getContentState falls back to an empty Content, so the error is replaced by an
        // empty list.
        compositeDisposable.add(
            Single.timer(SCAN_TIMEOUT_SECONDS, SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("getAudioDevices() scan timeout")
                    viewStatesInternal.value = getContentState().copy(isScanning = false)
                }, { error -> handleGetAudioDevicesError(error) })
        )
    }

    private fun handleGetAudioDevicesError(t: Throwable) {
        Timber.e(t)
        // The Error state replaces the whole Content, so the item list is lost. The next
        // getContentState call starts again from an empty Content that is not scanning.
        viewStatesInternal.value = MusicOutputViewState.Error(t)
    }

    private fun processAudioResponse(audioDevicesResponse: AudioDevicesResponse) {
        Timber.d("processAudioResponse() $audioDevicesResponse")

        // An empty response is ignored only when the current Content already shows external
        // devices, so a blank reply doesn't wipe a shown list. From an Error state or an empty
        // list, it goes on and shows the speakers entry alone.
        if (audioDevicesResponse.otherDevices.isEmpty()
                && audioDevicesResponse.pairedDevices.isEmpty()) {
            Timber.d("processAudioResponse() everything empty")

            val viewState = viewStatesInternal.value
            if (viewState is Content) {
                Timber.d("processAudioResponse() bailing out")

                if (viewState.hasExternalDevices()) {
                    return
                }
            }
        }

        // Paired devices come first, and each group is sorted by name on its own. For example,
        // paired [B] and other [A] give [B, A].
        val devices = audioDevicesResponse.pairedDevices
            .sortedBy { it.name }
            .map { ExternalDevice(it) } +
        audioDevicesResponse.otherDevices
            .sortedBy { it.name }
            .map { ExternalDevice(it) }

        // This uses the state reported in the response, not any local override. One CONNECTING
        // device is enough to make the speakers inactive.
        val mirrorSpeakersActive = !devices.any {
            it.audioDevice.state == CONNECTED || it.audioDevice.state == CONNECTING
        }

        // The speakers entry is always first. The new Content keeps the current isScanning.
        val items = listOf(MirrorSpeakers(mirrorSpeakersActive)) + devices
        // Items are rebuilt from the response, so local states set earlier by connectingTo or
        // disconnectingFrom are replaced.
        viewStatesInternal.value = Content(
            items = items,
            isScanning = getContentState().isScanning
        )
    }

    fun connectAudioDevice(audioDevice: AudioDevice) {
        Timber.d("connectAudioDevice() $audioDevice")
        protoServiceManager.sendRequest(SendConnectAudioDeviceRequest(audioDevice))
        // Only the entry equal to audioDevice is marked CONNECTING, and it stays marked until the
        // next response rebuilds the list.
        viewStatesInternal.value = getContentState().connectingTo(audioDevice)

        analyticsManager.track(
            audioDevice.name,
            BluetoothConnectionMade(
                BluetoothConnectionMade.Companion.BluetoothConnectionType.AUDIO
            )
        )
    }

    fun disconnectAudioDevice(audioDevice: AudioDevice) {
        Timber.d("disconnectAudioDevice() $audioDevice")
        protoServiceManager.sendRequest(SendDisconnectAudioDeviceRequest(audioDevice))
        viewStatesInternal.value = getContentState().disconnectingFrom(audioDevice)

        analyticsManager.track(
            audioDevice.name,
            BluetoothConnectionLost(
                "",
                BluetoothConnectionMade.Companion.BluetoothConnectionType.AUDIO
            )
        )
    }

    fun forgetAudioDevice(audioDevice: AudioDevice) {
        Timber.d("forgetAudioDevice() $audioDevice")
        protoServiceManager.sendRequest(SendForgetAudioDeviceRequest(audioDevice))
        // Forgetting makes the same local change as disconnecting: the speakers become active and
        // the device is shown as DISCONNECTED.
        viewStatesInternal.value = getContentState().disconnectingFrom(audioDevice)

        analyticsManager.track(
            audioDevice.name,
            BluetoothConnectionLost(
                "",
                BluetoothConnectionMade.Companion.BluetoothConnectionType.AUDIO
            )
        )
    }

    /**
     * A null or Error state falls back to an empty Content that is not scanning.
     */
    private fun getContentState() = viewStatesInternal.value as? Content ?: Content(isScanning = false)
}
