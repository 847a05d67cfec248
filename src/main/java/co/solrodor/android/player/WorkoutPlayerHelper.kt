/*
 * Works out, for each workout type, which exercise is playing, where playback should start,
 * whether a pre-roll applies, whether to go to the post-workout screen and which video URI to
 * load. On-demand workouts follow the player's own position. Encore workouts follow wall-clock
 * time elapsed since model.startTime. Live workouts follow the player position with no start
 * offset. All timing values are in milliseconds.
 */
package co.solrodor.android.player

import android.net.Uri
import co.solrodor.android.model.Workout
import co.solrodor.android.model.WorkoutType
import co.solrodor.android.preworkout.events.LiveWorkoutState
import java.util.Calendar
import timber.log.Timber

/**
 * Helper to handle different types of workouts and decide the playback-related functionality
 */
class WorkoutPlayerHelper(val model: WorkoutPlayerModel) {

    /**
     * For encore workouts currentPosition is ignored; lastOrNull returns the last exercise in list
     * order that has already started.
     */
    fun getCurrentExercise(currentPosition: Long) =
        when (model.workoutType) {
            WorkoutType.ondemand -> {
                model.exercises.firstOrNull {
                    // The end is exclusive: with startsAt 1000 and duration 500, position 1200
                    // matches but 1500 does not.
                    currentPosition - it.startsAt >= 0 && it.startsAt + it.duration - currentPosition > 0
                }
            }
            WorkoutType.encore -> {
                val timePlayed = getCurrentTime() - model.startTime

                model.exercises.lastOrNull { it.startsAt <= timePlayed }
            }
            WorkoutType.live -> {
                model.exercises.lastOrNull { it.startsAt <= currentPosition }
            }
        }

    fun getInitialSeekPosition(): Long = when (model.workoutType) {
        // Starts at the exercise covering position 0, or at 0 if none does.
        WorkoutType.ondemand -> getCurrentExercise(DEFAULT_PLAYER_POSITION)?.startsAt
            ?: DEFAULT_PLAYER_POSITION

        // Joins encore playback as far in as wall-clock time has run since the start.
        WorkoutType.encore -> getCurrentTime() - model.startTime
        WorkoutType.live -> DEFAULT_PLAYER_POSITION
    }

    fun shouldNavigateToPostWorkout(workout: Workout, workoutJoinedAt: Long): Boolean {
        // A join time of 0 means the user never joined, so the result is false for every type.
        var shouldNavigate = workoutJoinedAt != 0L
        when (workout.type) {
            WorkoutType.live, WorkoutType.encore -> {
                shouldNavigate = shouldNavigate &&
                    getCurrentTime() - workoutJoinedAt > MIN_SESSION_THRESHOLD
            }
            WorkoutType.ondemand -> {
                shouldNavigate = shouldNavigate &&
                    (workout.completedMsec > MIN_SESSION_THRESHOLD || workout.isComplete)
            }
        }
        return shouldNavigate
    }

    private fun getCurrentTime(): Long {
        return Calendar.getInstance().time.time
    }

    companion object {
        /**
         * 300000 ms, that is five minutes.
         */
        private const val MIN_SESSION_THRESHOLD = 60 * 5 * 1000L
        const val DEFAULT_PLAYER_POSITION = 0L

        fun getWorkoutVideoUri(workout: Workout) =
            try {
                when (workout.type) {
                    WorkoutType.ondemand, WorkoutType.encore -> workout.variants?.firstOrNull()?.video?.url
                    WorkoutType.live -> workout.broadcast?.video_url
                }.run {
                    Uri.parse(this)
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

        fun hasPreRoll(
            workout: Workout,
            liveWorkoutState: LiveWorkoutState?
        ) = when (workout.type) {
            WorkoutType.ondemand -> false
            // A null state also counts as not in progress, so it yields a pre-roll.
            WorkoutType.live, WorkoutType.encore -> liveWorkoutState !is LiveWorkoutState.InProgress
        }
    }
}
