package co.solrodor.android.music

import com.solrodor.proto.audio.AudioDevice
import com.solrodor.proto.audio.AudioDeviceState

/**
 * Sealed, so an exhaustive when over rows must handle both mirror speakers and external devices.
 */
sealed class MusicOutputAdapterItem {
    /**
     * Output row for the mirror's own speakers.
     */
    data class MirrorSpeakers(val isConnected: Boolean) : MusicOutputAdapterItem()

    /**
     * Output row for an external audio device.
     *
     * [localStateOverride], when set, is a locally known state for the device.
     */
    data class ExternalDevice(
        val audioDevice: AudioDevice,
        val localStateOverride: AudioDeviceState? = null,
    ) : MusicOutputAdapterItem()
}
