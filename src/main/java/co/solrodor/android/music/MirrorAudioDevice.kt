/*
 * Describes an audio device by name only, with data-class value equality.
 */
package co.solrodor.android.music

data class MirrorAudioDevice(
    val name: String
)
