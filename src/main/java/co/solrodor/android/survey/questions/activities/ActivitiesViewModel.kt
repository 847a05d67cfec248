/*
 * Supplies only the activities screen's title, subtitle and question key; list loading and saving
 * are inherited unchanged from SelectListViewModel.
 */
package co.solrodor.android.survey.questions.activities

import co.solrodor.android.R
import co.solrodor.android.survey.activity.SurveyRepository
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewModel
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.StringResourceResolver
import javax.inject.Inject

class ActivitiesViewModel @Inject constructor(
    surveyRepository: SurveyRepository,
    val resources: StringResourceResolver,
    analyticsManager: AnalyticsManager
): SelectListViewModel(surveyRepository, analyticsManager) {

    companion object {
        /**
         * Returned by getQuestionKey; the abilities view model returns an empty key instead.
         */
        const val PREFERENCES = "Preferences"
    }

    override fun getTitle() = resources.getString(R.string.activities_title)
    override fun getSubtitle() = resources.getString(R.string.activities_subtitle)
    override fun getQuestionKey() = PREFERENCES
}
