/*
 * Snapshot of stored audio settings that the audio sheet renders on each emission.
 */
package co.solrodor.android.fitnesssession.modals.audio

data class AudioSettingsViewState(
    val musicSource: MusicSource,
    val musicVolume: Int,
    val instructorVolume: Int,
    val musicStation: String,
    val musicVolumeEnabled: Boolean
)
