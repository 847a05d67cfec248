/*
 * A closed set of player events, where each subclass carries only the data its action needs.
 */
package co.solrodor.android.player

import co.solrodor.android.model.Workout
import co.solrodor.android.player.cast.WorkoutStreamItem

sealed class WorkoutPlayerEvent {

    data class InitPlayer(val showLocalPlayerView: Boolean) : WorkoutPlayerEvent()

    /**
     * All fields default to null, so PlayExercise() with no arguments carries no item, volume or
     * position.
     */
    data class PlayExercise(
        val data: WorkoutStreamItem? = null,
        val instructorVolume: Int? = null,
        val position: Long? = null,
    ) : WorkoutPlayerEvent()

    data class SetInstructorVolume(val volume: Int) : WorkoutPlayerEvent()

    data class InitChromecast(val name: String) : WorkoutPlayerEvent()

    /**
     * Unlike PlayExercise, every field is required here, so a Chromecast session always ends with
     * an item, position and volume in hand.
     */
    data class EndChromecast(
        val data: WorkoutStreamItem,
        val position: Long,
        val instructorVolume: Int,
    ) : WorkoutPlayerEvent()

    object HideControllers : WorkoutPlayerEvent()

    object PauseExercise : WorkoutPlayerEvent()

    data class WorkoutEnded(
        val isComplete: Boolean,
        val shouldNavigateToPostWorkout: Boolean,
        val workout: Workout?,
    ) : WorkoutPlayerEvent()

    data class Error(val message: String) : WorkoutPlayerEvent()
}
