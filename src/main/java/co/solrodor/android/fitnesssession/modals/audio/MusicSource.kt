/*
 * The music sources selectable in settings: Mirror music or Apple Music.
 */
package co.solrodor.android.fitnesssession.modals.audio

enum class MusicSource {
    MirrorMusic,
    AppleMusic
}
