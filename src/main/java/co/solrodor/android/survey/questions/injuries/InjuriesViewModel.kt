/*
 * Configures the shared select-list view model for the injuries question. Titles come from string
 * resources through the injected resolver, the answer is keyed under "Injuries", and the question
 * reports itself as not mandatory. Repository and analytics go straight to the base class.
 */
package co.solrodor.android.survey.questions.injuries

import co.solrodor.android.R
import co.solrodor.android.survey.activity.SurveyRepository
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewModel
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.StringResourceResolver
import javax.inject.Inject

class InjuriesViewModel @Inject constructor(surveyRepository: SurveyRepository, val resources: StringResourceResolver, analyticsManager: AnalyticsManager): SelectListViewModel(surveyRepository, analyticsManager) {

    companion object {
        const val INJURIES = "Injuries"
    }

    override fun getSubtitle(): String {
        // Looked up on each call rather than cached.
        return resources.getString(R.string.injuries_subtitle)
    }

    override fun getTitle(): String {
        return resources.getString(R.string.injuries_title)
    }

    override fun isMandatory(): Boolean {
        return false
    }

    override fun getQuestionKey(): String {
        return INJURIES
    }
}
