/*
 * Backs the birth-date question: it keeps a current birthDate, refreshes it and viewStates from
 * each survey change, and saves a chosen date through the repository. Both subscriptions deliver
 * on the main thread, so viewStates.value can be set directly.
 */
package co.solrodor.android.survey.questions.birthdate

import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.analytics.events.datacollection.AccountUpdateEvent
import co.solrodor.android.analytics.events.identify.IdentifyAccountUpdate
import co.solrodor.android.survey.activity.SurveyRepository
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.timberSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import timber.log.Timber

class BirthDateViewModel @Inject constructor(
    val surveyRepository: SurveyRepository,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    var viewStates: MutableLiveData<BirthDateViewState> = MutableLiveData()

    /**
     * Defaults to January 1 of the previous year until a survey supplies a non-null birth date.
     */
    var birthDate: Date = formatDate(Calendar.getInstance().get(Calendar.YEAR) - 1, Calendar.JANUARY, 1)

    init {
        compositeDisposable.add(
            surveyRepository.onSurveyChanged
                .map { BirthDateViewState.BirthDateFetched(it.profile.birthdate) }
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { viewState ->
                    viewState.date?.apply {
                        birthDate = this
                    }
                    viewStates.value = viewState
                }
        )
    }

    fun saveBirthDate(year: Int, month: Int, dayOfMonth: Int, persist: Boolean = false) {
        val date = formatDate(year, month, dayOfMonth)

        // Analytics are sent before the update starts, so they fire even when the save later
        // fails.
        analyticsManager.track(AccountUpdateEvent("birthday", date, persist))
        analyticsManager.identify(IdentifyAccountUpdate("birthday", date, persist))

        compositeDisposable.add(
            surveyRepository.updateBirthDate(date, persist)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        viewStates.value = BirthDateViewState.BirthDateSaved
                    },
                    {
                        Timber.e(it, "Exception saving birth date")
                        viewStates.value = BirthDateViewState.BirthDateSaveFailed
                    }
                )
        )
    }

    /**
     * Month is zero-based as in Calendar, so formatDate(1990, 4, 12) gives 12 May 1990. Hour,
     * minute and second are set to zero. Out-of-range values roll over, because the default
     * Calendar is lenient.
     */
    fun formatDate(year: Int, month: Int, day: Int): Date {
        val rightNow = Calendar.getInstance()
        rightNow.set(year, month, day, 0, 0, 0)
        return rightNow.time
    }
}
