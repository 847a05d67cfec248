/*
 * Builds the audio settings bottom sheet by packing each option into the fragment arguments that
 * BaseAudioSettingsFragment reads back through its ARG_ keys. Every flag except screenSource has a
 * default, so callers name only what differs.
 */
package co.solrodor.android.fitnesssession.modals.audio

import androidx.core.os.bundleOf
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.ui.ScreenSource

class AudioSettingsFragment : BaseAudioSettingsFragment() {

    companion object {
        const val TAG = "AudioSettingsFragment"
        fun newInstance(
            isWorkout: Boolean = true,
            isConnected: Boolean = true,
            isMusicEnabled: Boolean = true,
            isVolumeEnabled: Boolean = true,
            isHRMEnabled: Boolean = true,
            isCompetitive: Boolean = false,
            usesCamera: Boolean = false,
            screenSource: ScreenSource,
            allowedMusicOptions: AllowedMusicOptions = AllowedMusicOptions.Default,
            sessionContentType: SessionContentType = SessionContentType.WORKOUT

        ): AudioSettingsFragment {
            // The literal keys equal the base class's ARG_ constants, and the music options go
            // under allowedMusicSources. No isWorkoutPlayer entry is written, so the base
            // showChromecastRow reads false and the Chromecast row stays hidden for sheets made
            // here.
            return AudioSettingsFragment().apply {
                arguments =
                    bundleOf(
                        "isWorkout" to isWorkout,
                        "isConnected" to isConnected,
                        "isMusicEnabled" to isMusicEnabled,
                        "isVolumeEnabled" to isVolumeEnabled,
                        "isHRMEnabled" to isHRMEnabled,
                        "screenSource" to screenSource,
                        "allowedMusicSources" to allowedMusicOptions,
                        "isCompetitive" to isCompetitive,
                        "usesCamera" to usesCamera,
                        "sessionContentType" to sessionContentType


                    )
            }
        }
    }
}
