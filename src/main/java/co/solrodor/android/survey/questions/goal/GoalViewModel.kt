/*
 * Configures the shared select-list view model for the goal question. It resolves the title and
 * subtitle from string resources and returns the constant key "Goal" through getQuestionKey. The
 * base class's repository and analytics dependencies pass straight through the injected
 * constructor.
 */
package co.solrodor.android.survey.questions.goal

import co.solrodor.android.R
import co.solrodor.android.survey.activity.SurveyRepository
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewModel
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.StringResourceResolver
import javax.inject.Inject

class GoalViewModel@Inject constructor(
    surveyRepository: SurveyRepository,
    val resources: StringResourceResolver,
    analyticsManager: AnalyticsManager
) : SelectListViewModel(surveyRepository, analyticsManager) {
    companion object {
        const val GOAL = "Goal"
    }

    override fun getTitle(): String {
        return resources.getString(R.string.goal_title)
    }

    override fun getSubtitle(): String {
        return resources.getString(R.string.goal_subtitle)
    }

    override fun getQuestionKey(): String {
        return GOAL
    }
}
