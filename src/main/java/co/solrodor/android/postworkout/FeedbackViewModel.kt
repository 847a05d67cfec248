/*
 * Checks a post-workout survey answer, runs a subclass-supplied rating step and then a session
 * update, and reports the result through feedbackResponse. On success the view state carries the
 * returned session, and a survey-completed analytics event is tracked with fitnessSession,
 * sessionStartTime and workoutSource, which callers set beforehand.
 */
package co.solrodor.android.postworkout

import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.datacollection.PostWorkoutSurveyCompleted
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.SettingsRepository

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class FeedbackViewModel(
    val analyticsManager: AnalyticsManager,
    val settingsRepository: SettingsRepository
) : BaseViewModel() {
    var feedbackResponse = MutableLiveData<FeedbackViewState>()
    var sessionStartTime: Long? = null
    var workoutSource: String? = null
    /**
     * Must be assigned before a rate call succeeds, because the success callback reads it for
     * analytics, while the session that gets updated comes from feedback.
     */
    lateinit var fitnessSession: FitnessSession

    fun rate(feedback: Feedback) {
        // Checks run in order and stop at the first failure, so trainer rating 0 with rating 9
        // reports only the trainer error. Difficulty takes 1 to 3, and both ratings take 1 to 5.
        when {
            feedback.trainerRating !in 1..5 -> feedbackResponse.value =
                FeedbackViewState.InvalidTrainerRatingErrorState
            feedback.rating !in 1..5 -> feedbackResponse.value =
                FeedbackViewState.InvalidWorkoutRatingErrorState
            feedback.difficulty !in 1..3 -> feedbackResponse.value =
                FeedbackViewState.InvalidDifficultyErrorState
            else -> {
                // Drops earlier subscriptions so a repeated submit leaves no prior request still
                // posting results.
                compositeDisposable.clear()
                val rateCompletable = buildRateCompletable(feedback)

                compositeDisposable.add(
                    rateCompletable
                        .andThen(
                            updateFitnessSession(feedback.session)
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // If the session is null, the callback ends with no state change
                                // and no analytics event.
                                val session = it ?: return@subscribe
                                feedbackResponse.value = FeedbackViewState.SuccessState(session)
                                analyticsManager.track(
                                    PostWorkoutSurveyCompleted(settingsRepository, feedback),
                                    fitnessSession,
                                    FitnessState(
                                        sessionStartTime = sessionStartTime,
                                        workoutSource = workoutSource
                                    )
                                )
                            },
                            {
                                // A failure in either the rating or the update step ends up here
                                // as an ErrorState.
                                feedbackResponse.value =
                                    FeedbackViewState.ErrorState(it.localizedMessage)
                            }
                        )
                )
            }
        }
    }

    abstract fun buildRateCompletable(feedback: Feedback): Completable

    abstract fun updateFitnessSession(session: FitnessSession): Single<FitnessSession>
}
