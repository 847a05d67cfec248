/*
 * States posted by SelectListViewModel: the fetched options with their question type, or the
 * result of a save attempt.
 */
package co.solrodor.android.survey.questions.shared.selectList

import co.solrodor.android.survey.models.responses.QuestionType
import co.solrodor.android.survey.questions.shared.selectList.models.SurveyOption

sealed class SelectListViewState {
    data class SelectListFetched(val type: QuestionType?, val options: List<SurveyOption>) :
        SelectListViewState()

    object SelectListSaved : SelectListViewState()
    object SelectListSaveFailed : SelectListViewState()
    /**
     * Posted instead of saving when a selection is required but none was made.
     */
    object SelectListNoValueSelected : SelectListViewState()
}
