/*
 * Drives the gender question on the shared select-list screen but loads and saves its own data.
 * Each survey change becomes single-select options built from the repository's gender list, with
 * the profile's current gender marked selected, and these are posted as SelectListFetched on the
 * main thread. saveAnswer sends the first selected option to analytics and to the repository, then
 * posts the saved, failed or no-value state.
 */
package co.solrodor.android.survey.questions.gender

import co.solrodor.android.R
import co.solrodor.android.analytics.events.datacollection.AccountUpdateEvent
import co.solrodor.android.analytics.events.identify.IdentifyAccountUpdate
import co.solrodor.android.survey.activity.SurveyRepository
import co.solrodor.android.survey.models.responses.Gender
import co.solrodor.android.survey.models.responses.QuestionType
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewModel
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewState
import co.solrodor.android.survey.questions.shared.selectList.models.SurveyOption
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.timberSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import timber.log.Timber

class GenderViewModel @Inject constructor(
    surveyRepository: SurveyRepository,
    val resources: StringResourceResolver,
    analyticsManager: AnalyticsManager
) : SelectListViewModel(surveyRepository, analyticsManager) {
    override fun getQuestionKey(): String = ""

    init {
        compositeDisposable.add(
            surveyRepository.onSurveyChanged
                .map { mapToOptionList(surveyRepository.genders, it.profile.genderId) }
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    viewStates.value = SelectListViewState.SelectListFetched(QuestionType.SINGLE_SELECT, it)
                }
        )
    }

    override fun getTitle(): String = resources.getString(R.string.gender_title)

    override fun getSubtitle(): String = resources.getString(R.string.gender_subtitle)

    private fun mapToOptionList(
        genders: List<Gender>,
        currentGenderId: String?
    ): List<SurveyOption> {
        // Genders that lack an id or a display string are dropped, which keeps the !! calls from
        // throwing. Example: genders (a, "A"), (b, "B") and (null, "C") with current id b give two
        // options, and only "B" is selected. A null current id selects none.
        return genders.filter { it.id != null && it.displayString != null }
            .map { SurveyOption(it.displayString!!, it.id!!, it.id == currentGenderId, null) }
    }

    override fun saveAnswer(answers: List<SurveyOption>, persist: Boolean) {
        // Only the first selected option is saved. If none is selected, no analytics or repository
        // call happens and SelectListNoValueSelected is posted.
        val option = answers.firstOrNull { it.selected }
        if (option != null) {
            // Analytics go out before the update, so they are sent even if the save fails.
            analyticsManager.track(AccountUpdateEvent("gender", option.value, persist))
            analyticsManager.identify(IdentifyAccountUpdate("gender", option.value, persist))

            compositeDisposable.add(
                surveyRepository
                    .updateGender(option, persist)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            viewStates.value = SelectListViewState.SelectListSaved
                        },
                        {
                            Timber.e(it, "Exception saving gender")
                            viewStates.value = SelectListViewState.SelectListSaveFailed
                        }
                    )
            )
        } else {
            viewStates.value = SelectListViewState.SelectListNoValueSelected
        }
    }
}
