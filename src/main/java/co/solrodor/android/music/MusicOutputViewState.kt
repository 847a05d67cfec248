/*
 * Defines the two states of the music-output screen: a Content list with a scanning flag, or an
 * Error holding a throwable. Content's helper methods never change the current list. Each one
 * returns a new Content in which the matching device entry, and for disconnects the speakers
 * entry, is replaced.
 */
package co.solrodor.android.music

import co.solrodor.android.music.MusicOutputAdapterItem.ExternalDevice
import co.solrodor.android.music.MusicOutputAdapterItem.MirrorSpeakers
import com.solrodor.proto.audio.AudioDevice
import com.solrodor.proto.audio.AudioDeviceState.CONNECTED
import com.solrodor.proto.audio.AudioDeviceState.CONNECTING
import com.solrodor.proto.audio.AudioDeviceState.DISCONNECTED

sealed class MusicOutputViewState {
    data class Content(
        val items: List<MusicOutputAdapterItem> = emptyList(),
        val isScanning: Boolean = true
    ) : MusicOutputViewState() {
        /**
         * True when the list holds at least one entry other than the speakers.
         */
        fun hasExternalDevices() = items.any { it is ExternalDevice }

        /**
         * Returns the first device reported CONNECTED whose local override is absent or also
         * CONNECTED, or null if there is none. For example, a CONNECTED device overridden to
         * DISCONNECTED is skipped.
         */
        fun connectedDevice() = items
            .filterIsInstance<ExternalDevice>()
            .firstOrNull { item ->
                item.audioDevice.state == CONNECTED
                        && (item.localStateOverride == null || item.localStateOverride == CONNECTED)
            }

        /**
         * Only entries equal to audioDevice are replaced, and the speakers entry is left unchanged
         * here.
         */
        fun connectingTo(audioDevice: AudioDevice) = Content(
            items = items.map { item ->
                if (
                    item is ExternalDevice
                    && item.audioDevice == audioDevice
                ) {
                    ExternalDevice(audioDevice, localStateOverride = CONNECTING)
                } else {
                    item
                }
            }
        )

        fun disconnectingFrom(audioDevice: AudioDevice) = Content(
            items = items.map { item ->
                when {
                    // Every speakers entry is set active, whichever device is being dropped.
                    item is MirrorSpeakers -> MirrorSpeakers(true)
                    item is ExternalDevice && item.audioDevice == audioDevice ->
                        ExternalDevice(audioDevice, DISCONNECTED)
                    else -> item
                }
            }
        )
    }
    data class Error(val throwable: Throwable) : MusicOutputViewState()
}
