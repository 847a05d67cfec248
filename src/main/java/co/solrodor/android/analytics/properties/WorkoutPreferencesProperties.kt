/*
 * Snapshots the user's workout display and audio settings as analytics properties, read from
 * SettingsRepository on each call. Boolean settings become "On" or "Off" strings, and the stored
 * video size code becomes a label.
 */
package co.solrodor.android.analytics.properties

import co.solrodor.android.util.SettingsRepository
import javax.inject.Inject

class WorkoutPreferencesProperties @Inject constructor(private val settingsRepository: SettingsRepository) {

    fun buildProperties(): Map<String, Any?> {
        return mapOf(
            "workoutBrightnessState" to settingsRepository.mirrorBrightness,
            "workoutHeartRateState" to if (settingsRepository.showHeartRate) "On" else "Off",
            "workoutMirrorVideoSizeState" to getMirrorVideoSize(settingsRepository.instructorVideoSize),
            "workoutMusicVolume" to settingsRepository.musicVolume,
            "workoutTimerState" to if (settingsRepository.showTimers) "On" else "Off",
            "workoutClosedCaptionState" to if (settingsRepository.closedCaptioning) "On" else "Off",
            "workoutCameraState" to if (!settingsRepository.workoutCameraIsEnabled) "Off" else "On"
        )
    }

    companion object {
        /**
         * Maps the stored size code to its label: 0 is Dynamic, 1 is Large and 2 is Small. Any
         * other value, such as 3 or -1, reports an empty string.
         */
        fun getMirrorVideoSize(size: Int): String {
            return when (size) {
                0 -> "Dynamic"
                1 -> "Large"
                2 -> "Small"
                else -> ""
            }
        }
    }
}
