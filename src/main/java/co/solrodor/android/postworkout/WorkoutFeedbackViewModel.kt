/*
 * Supplies the workout-specific steps of FeedbackViewModel. A rating is sent through
 * WorkoutRepository.rateWorkout, and a session is refreshed by loading the workout through a
 * WorkoutId.
 */
package co.solrodor.android.postworkout

import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.SessionId
import co.solrodor.android.model.Workout
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.SettingsRepository

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class WorkoutFeedbackViewModel @Inject constructor(
  private val workoutRepository: WorkoutRepository, analyticsManager: AnalyticsManager,
  settingsRepository: SettingsRepository
) : FeedbackViewModel(analyticsManager, settingsRepository) {

  override fun buildRateCompletable(feedback: Feedback): Completable {
    // ignoreElement drops the emitted value, so only success or failure reaches the caller.
    return workoutRepository.rateWorkout(feedback).ignoreElement()
  }

  override fun updateFitnessSession(session: FitnessSession): Single<FitnessSession> {
    // The session must be a Workout, since its rawId is needed for the id; any other
    // FitnessSession throws ClassCastException here.
    return workoutRepository.getWorkout(SessionId.WorkoutId(session.id, (session as Workout).rawId))
        .map { it.data }
  }
}
