/*
 * Turns survey data into weight view states for the fragment and checks and saves entered weights.
 * The init block keeps viewStates updated with the profile weight whenever the repository's survey
 * changes. saveWeight posts exactly one state per call: it either rejects the input at once or
 * posts the result of the asynchronous repository update. Subscriptions go into the base class's
 * compositeDisposable.
 */
package co.solrodor.android.survey.questions.weight

import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.datacollection.AccountUpdateEvent
import co.solrodor.android.analytics.events.identify.IdentifyAccountUpdate
import co.solrodor.android.survey.activity.SurveyRepository
import co.solrodor.android.util.AnalyticsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class WeightViewModel @Inject constructor(
    val surveyRepository: SurveyRepository,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    var viewStates = MutableLiveData<WeightViewState>()

    init {
        compositeDisposable.add(
            surveyRepository.onSurveyChanged
                .filter { it.profile.weight != null }
                .map { WeightViewState.WeightFetched(it.profile.weight!!) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewStates.value = it }, { Timber.i("Null weight") })
        )
    }


    fun saveWeight(weight: Int?, persist: Boolean = false) {
        // Both 0 and null count as wrong input. For example, 0 gives WrongValueEntered, while 72
        // is tracked and then saved.
        if (weight == 0) {
            viewStates.value = WeightViewState.WeightWrongValueEntered
        } else {
            if (weight != null) {
                // Analytics are sent before the save runs, so they are recorded even if the update
                // later fails.
                analyticsManager.track(AccountUpdateEvent("weight", weight, persist))
                analyticsManager.identify(IdentifyAccountUpdate("weight", weight, persist))
                compositeDisposable.add(
                    surveyRepository.updateWeight(weight, persist)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            viewStates.value = WeightViewState.WeightSaved
                        }, {
                            Timber.e(it, "Exception saving weight")
                            viewStates.value = WeightViewState.WeightSaveFailed
                        })
                )
            } else {
                viewStates.value = WeightViewState.WeightWrongValueEntered
            }
        }
    }
}
