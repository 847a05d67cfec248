/*
 * Supplies the training-specific steps of FeedbackViewModel. A rating goes straight to
 * TrainingRepository.rateTraining, and a session is refreshed by fetching the training detail by
 * its id converted with toInt.
 */
package co.solrodor.android.postworkout

import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.training.TrainingRepository
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.SettingsRepository

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class TrainingFeedbackViewModel @Inject constructor(
  private val trainingRepository: TrainingRepository, analyticsManager: AnalyticsManager,
  settingsRepository: SettingsRepository
) : FeedbackViewModel(analyticsManager, settingsRepository) {

  override fun buildRateCompletable(feedback: Feedback): Completable {
    return trainingRepository.rateTraining(feedback)
  }

  /**
   * The fetched response's data becomes the refreshed session.
   */
  override fun updateFitnessSession(session: FitnessSession): Single<FitnessSession> {
    return trainingRepository.fetchTrainingDetail(session.id.toInt())
        .map { it.data }
  }
}
