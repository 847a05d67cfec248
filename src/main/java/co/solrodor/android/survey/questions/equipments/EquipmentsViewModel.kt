/*
 * Sets up the shared select-list view model for the equipment question. It returns the key
 * "Equipment" and reads the title and subtitle from string resources, and SelectListViewModel does
 * the loading and saving.
 */
package co.solrodor.android.survey.questions.equipments

import co.solrodor.android.R
import co.solrodor.android.survey.activity.SurveyRepository
import co.solrodor.android.survey.questions.shared.selectList.SelectListViewModel
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.StringResourceResolver

import javax.inject.Inject

class EquipmentsViewModel @Inject constructor(
    surveyRepository: SurveyRepository,
    val resources: StringResourceResolver,
    analyticsManager: AnalyticsManager
) : SelectListViewModel(surveyRepository, analyticsManager) {
    override fun getQuestionKey(): String = EQUIPMENT

    override fun getTitle(): String = resources.getString(R.string.equipments_title)

    override fun getSubtitle(): String = resources.getString(R.string.equipments_subtitle)

    companion object {
        // Returned by getQuestionKey as this question's key.
        const val EQUIPMENT = "Equipment"
    }
}
