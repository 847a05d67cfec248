/*
 * Loads the schedule from the repository's onSurveyChanged stream when constructed, and saves new
 * values through updateSchedule. Both results are exposed as ScheduleViewState in viewStates.
 * Subscriptions go into the inherited compositeDisposable. Results are observed on the main thread
 * because the LiveData value setter is called there.
 */
package co.solrodor.android.survey.questions.schedule

import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.datacollection.AccountUpdateEvent
import co.solrodor.android.analytics.events.identify.IdentifyAccountUpdate
import co.solrodor.android.survey.activity.SurveyRepository
import co.solrodor.android.util.AnalyticsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class ScheduleViewModel @Inject constructor(
  val surveyRepository: SurveyRepository,
  val analyticsManager: AnalyticsManager
) : BaseViewModel() {

  var viewStates: MutableLiveData<ScheduleViewState> = MutableLiveData()

  // region Initialization

  init {
    // Starting in init means a state may already be waiting in viewStates before the fragment
    // observes.
    fetchSchedule()
  }

  private fun fetchSchedule() {
    compositeDisposable.add(
      surveyRepository.onSurveyChanged
        .observeOn(AndroidSchedulers.mainThread())
        .map { survey -> ScheduleViewState.ScheduleFetched(survey.profile.workoutFrequency, survey.profile.workoutDuration) }
        .subscribe({ vs -> viewStates.value = vs }, { e -> Timber.e(e) })
    )
  }

  // endregion

  // region Actions

  fun saveSchedule(frequency: Int, duration: Int, persist: Boolean = false) {
    // Analytics fire before the save completes, so they are recorded even if it fails. Frequency
    // is sent as "workoutFrequency" and minutes as "workoutLength".
    analyticsManager.track(AccountUpdateEvent("workoutFrequency", frequency, persist))
    analyticsManager.identify(IdentifyAccountUpdate("workoutFrequency", frequency, persist))
    analyticsManager.track(AccountUpdateEvent("workoutLength", duration, persist))
    analyticsManager.identify(IdentifyAccountUpdate("workoutLength", duration, persist))

    // Update schedule information via repository
    compositeDisposable.add(
      surveyRepository.updateSchedule(frequency, duration, persist)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          viewStates.value = ScheduleViewState.ScheduleSaved
        }, { e ->
          Timber.e(e, "Exception saving schedule")
          // The fragment shows a retry snackbar for this state.
          viewStates.value = ScheduleViewState.ScheduleSaveFailed
        })
    )
  }

  // endregion
}
