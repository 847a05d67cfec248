/*
 * Lists the states the session screen can render as a sealed hierarchy, so the activity's when can
 * branch by type. Header, tick, song, preference and completion states carry the values the
 * activity binds or decides on. Loading and FitnessSessionEnded carry no data and are objects.
 */
package co.solrodor.android.fitnesssession

import com.solrodor.proto.training.TrainingState

/** All of the different states Fitness Session can be in */
sealed class FitnessSessionViewState {
    data class Header(
        val channel: String,
        val trainer: String,
        val level: String? = null,
        val isCompetitiveWorkout: Boolean = false
    ) : FitnessSessionViewState()

    data class Error(val errorMessage: String) : FitnessSessionViewState()

    data class LoadingState(val state: TrainingState) : FitnessSessionViewState()

    /**
     * Every field is nullable; the activity reads only position and skips the exercise update when
     * it is null.
     */
    data class TickReceived(
        val duration: Long?,
        val position: Int?,
        val sessionLength: Long?
    ) : FitnessSessionViewState()

    data class SongReceived(
        val songName: String,
        val artistName: String,
        val volume: Int,
        val shouldShowMusicOptions: Boolean
    ) : FitnessSessionViewState()

    data class MirrorPreferencesChanged(val volume: Int) : FitnessSessionViewState()

    /**
     * isComplete and shouldNavigateToPostFitnessSession each allow navigation; skipFeedbackSurvey
     * chooses the share screen over feedback.
     */
    data class FitnessSessionCompletionStatus(
        val isComplete: Boolean,
        val shouldNavigateToPostFitnessSession: Boolean,
        val skipFeedbackSurvey: Boolean
    ) : FitnessSessionViewState()

    object Loading : FitnessSessionViewState()

    object FitnessSessionEnded : FitnessSessionViewState()

    data class JoinLiveStreamReceived(val success: Boolean) : FitnessSessionViewState()
}
