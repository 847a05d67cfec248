/*
 * Holds instructor and music volume levels, both defaulting to 0, together with the screen they
 * came from and how they were changed.
 */
package co.solrodor.android.fitnesssession.modals.audio

import co.solrodor.android.analytics.events.uipreferences.VolumeChange
import co.solrodor.android.ui.ScreenSource

data class AudioSettings(
    val instructorVolume: Int = 0,
    val musicVolume: Int = 0,
    val screenSource: ScreenSource = ScreenSource.IN_WORKOUT,
    val volumeChangeMode: VolumeChange.Companion.VolumeChangeMode =
        VolumeChange.Companion.VolumeChangeMode.TouchScreen,
)
