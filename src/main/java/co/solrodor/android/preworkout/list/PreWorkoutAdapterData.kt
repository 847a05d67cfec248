/*
 * Models each kind of row in a pre-workout list as its own subtype, and each carries only the
 * values that row needs. Because the root is sealed, a when over it can cover every case. The
 * nested Header group lets code match both header kinds at once or one at a time.
 */
package co.solrodor.android.preworkout.list

import co.solrodor.android.fitnesssession.modals.audio.AllowedMusicOptions
import co.solrodor.android.hr.HRConnectionState
import co.solrodor.android.model.Exercise
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.Trainer
import co.solrodor.android.model.Training
import co.solrodor.android.model.Workout
import co.solrodor.android.preworkout.PreloadStatus
import co.solrodor.android.preworkout.playerlist.WorkoutPlayerDevice
import co.solrodor.android.util.ViewUtil

/**
 * The subtypes are data classes, so two items with equal constructor fields compare equal.
 */
sealed class PreWorkoutAdapterData {

    sealed class Header : PreWorkoutAdapterData() {
        data class PreWorkoutHeader(
            val trainerImageUrl: String? = null,
            val dateText: String = "",
            val completedImgState: ViewUtil.ViewStatus = ViewUtil.ViewStatus.Gone
        ) : Header()

        data class PreTrainingHeader(
            val timeText: String = "",
            val trainerImageUrl: String? = null,
            val profileImageUrl: String? = null
        ) : Header()
    }

    /**
     * isVolumeEnabled defaults to the isConnectedToMirror value passed in the same call. For
     * example, omitting it with isConnectedToMirror = true gives true, so pass it explicitly to
     * set the two apart.
     */
    data class PreWorkoutActionsBottom(
        val hrConnectionState: HRConnectionState,
        val isConnectedToMirror: Boolean,
        val isMusicEnabled: Boolean,
        val isVolumeEnabled: Boolean = isConnectedToMirror,
        val allowedMusicOptions: AllowedMusicOptions,
        val isCompetitive: Boolean = false,
        val usesCamera: Boolean = false,
        val sessionContentType: SessionContentType = SessionContentType.WORKOUT,
        val workoutPlayerDevice: WorkoutPlayerDevice,
        val preloadStatus: PreloadStatus
    ) : PreWorkoutAdapterData()

    /**
     * isHrConnected is a var in the constructor, so changing it after creation also changes this
     * instance's equals and hashCode.
     */
    data class PreWorkoutAboutThisWorkout(
        val title: String,
        val description: String?,
        var isHrConnected: Boolean = false,
        val isCompetitive: Boolean = false
    ) : PreWorkoutAdapterData()

    data class PreWorkoutInstructor(
        val title: String,
        val trainer: Trainer,
        val hasEquipment: Boolean,
        val isTrainingInstructor: Boolean = false
    ) : PreWorkoutAdapterData()

    /**
     * Because this is a Set, identical pairs appear once, while pairs that differ in either string
     * both stay.
     */
    data class PreWorkoutEquipment(
        val equipmentList: Set<Pair<String, String>>
    ) : PreWorkoutAdapterData()

    data class PreWorkoutExercisesSection(
        val workout: Workout
    ) : PreWorkoutAdapterData()

    data class PreWorkoutExercise(
        val exercise: Exercise
    ) : PreWorkoutAdapterData()

    data class PreWorkoutTrainingCancel(val training: Training) : PreWorkoutAdapterData()
}
