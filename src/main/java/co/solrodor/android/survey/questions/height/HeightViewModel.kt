/*
 * Converts between the stored height in whole inches and the feet-and-inches pair the screen
 * edits. On creation it subscribes to survey changes and posts each non-null height as
 * HeightFetched. saveHeight validates input, reports the update to analytics, then writes through
 * SurveyRepository and posts HeightSaved or HeightSaveFailed. Every state is set on the main
 * thread, as LiveData.setValue requires.
 */
package co.solrodor.android.survey.questions.height

import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.datacollection.AccountUpdateEvent
import co.solrodor.android.analytics.events.identify.IdentifyAccountUpdate
import co.solrodor.android.survey.activity.SurveyRepository
import co.solrodor.android.util.AnalyticsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class HeightViewModel @Inject constructor(
        val surveyRepository: SurveyRepository,
        val analyticsManager: AnalyticsManager
        ) : BaseViewModel() {

    val FEET_IN_INCHES = 12

    var viewStates = MutableLiveData<HeightViewState>()

    /**
     * For example, a stored 70 becomes floor(70 / 12.0) = 5 feet and 70 % 12 = 10 inches. An error
     * from the stream only logs a message and ends the subscription, so later survey changes are
     * no longer observed.
     */
    init {
        // A survey without a height is skipped, so later updates still reach the view
        compositeDisposable.add(surveyRepository.onSurveyChanged
                .filter { it.profile.height != null }
                .map { it.profile.height?.let {heightInInches ->
                    HeightViewState.HeightFetched(Math.floor(heightInInches.toInt() / 12.0).toInt(), heightInInches.toInt() % 12)
                }}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {viewState -> viewStates.value = viewState},
                        {Timber.i("Null Height")}
                ))

    }

    fun saveHeight(feet: Int?, inches: Int?, persist: Boolean = false) {
        // Missing parts count as 0 only for this total; 5 ft 10 in gives 5 * 12 + 10 = 70.
        val heightInInches = ((feet ?: 0) * FEET_IN_INCHES) + (inches ?: 0)
        if (feet == null || inches == null || heightInInches == 0 || !isHeightValid(feet, inches)) {
            viewStates.value = HeightViewState.HeightWrongValueEntered
        } else {

            // Analytics are sent before the repository call, so they fire whether or not the save
            // then succeeds.
            analyticsManager.track(AccountUpdateEvent("height",heightInInches,persist))
            analyticsManager.identify(IdentifyAccountUpdate("height", heightInInches, persist))

            compositeDisposable.add(surveyRepository.updateHeight(heightInInches, persist)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { viewStates.value = HeightViewState.HeightSaved },
                            {
                                Timber.e(it, "Exception saving height")
                                viewStates.value = HeightViewState.HeightSaveFailed
                            }
                    ))
        }
    }

    /**
     * Accepts 1 to 7 feet and 0 to 11 inches, so valid totals run from 12 to 95 inches.
     */
    private fun isHeightValid(feet: Int, inches: Int) = 1 <= feet &&
            7 >= feet &&
            inches >= 0 &&
            11 >= inches
}
