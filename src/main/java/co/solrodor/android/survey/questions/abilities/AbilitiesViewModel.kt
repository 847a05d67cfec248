/*
 * Turns the survey's available skills into a single-select option list and saves the one the user
 * picks. Each survey emission from the repository is mapped to options, with the profile's current
 * skill marked selected, and then pushed to viewStates on the main thread. saveAnswer sends the
 * choice to analytics, writes it through the repository, and reports success or failure as a view
 * state.
 */
package co.solrodor.android.survey.questions.abilities

import co.solrodor.android.R
import co.solrodor.android.survey.activity.SurveyRepository
import co.solrodor.android.survey.models.responses.QuestionType
import co.solrodor.android.survey.models.responses.Skill
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewModel
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewState
import co.solrodor.android.survey.questions.shared.selectList.models.SurveyOption
import co.solrodor.android.analytics.events.datacollection.AccountUpdateEvent
import co.solrodor.android.analytics.events.identify.IdentifyAccountUpdate
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class AbilitiesViewModel @Inject constructor(
    surveyRepository: SurveyRepository,
    val resources: StringResourceResolver,
    analyticsManager: AnalyticsManager
): SelectListViewModel(surveyRepository, analyticsManager) {

    /**
     * Subscribed at construction and held in compositeDisposable, so the list is rebuilt on every
     * survey change until that disposable is cleared.
     */
    init {
        compositeDisposable.add(
            surveyRepository
                .onSurveyChanged
                .map { survey ->
                    mapToOptionList(survey.skills,
                    survey.profile.skill
                ) }
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { skillsList ->
                    viewStates.value = SelectListViewState.SelectListFetched(
                        QuestionType.SINGLE_SELECT,
                        skillsList
                    )
                }
        )
    }

    override fun getTitle() = resources.getString(R.string.abilities_title)

    override fun getSubtitle() = resources.getString(R.string.abilities_subtitle)

    /**
     * Selection is by id match. With skills A (id 1) and B (id 2) and a current skill of id 2,
     * only B is selected. A null current skill selects none.
     */
    private fun mapToOptionList(skills: List<Skill>, currentSkill: Skill?): List<SurveyOption> {
        return skills.map { skill ->
            SurveyOption(
                skill.name,
                skill.id,
                skill.id == currentSkill?.id,
                null
            )
        }
    }

    override fun getQuestionKey() = ""

    override fun saveAnswer(answers: List<SurveyOption>, persist: Boolean) {
        // Only the first selected option counts. With no selection, the function ends in
        // SelectListNoValueSelected, and nothing is tracked or saved.
        val selectedSkill = answers.firstOrNull { it.selected }
        selectedSkill?.let {
            // Both analytics calls run before the repository save, so they are sent even if
            // updateSkill later fails.
            AccountUpdateEvent("exerciseAbility", it.title, persist).run { analyticsManager.track(this) }
            IdentifyAccountUpdate("exerciseAbility", it.title, persist).run { analyticsManager.identify(this) }
            compositeDisposable.add(
                surveyRepository
                    .updateSkill(selectedSkill, persist)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            viewStates.value = SelectListViewState.SelectListSaved
                        },
                        {
                            Timber.e(it, "Exception saving abilities")
                            viewStates.value = SelectListViewState.SelectListSaveFailed
                        }
                    )
            )
        } ?: run { viewStates.value = SelectListViewState.SelectListNoValueSelected }
    }
}
