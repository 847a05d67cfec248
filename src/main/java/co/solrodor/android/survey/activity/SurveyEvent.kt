/*
 * Sealed set of survey events, so a `when` over them can be exhaustive; data classes carry
 * payloads and objects are payload-free signals.
 */
package co.solrodor.android.survey.activity

import co.solrodor.android.survey.models.responses.Gender
import co.solrodor.android.survey.models.responses.Survey

sealed class SurveyEvent {
    /**
     * Both fields are nullable, so either result may be absent.
     */
    data class SurveyFetched(val survey: Survey?, val genders: List<Gender>?) : SurveyEvent()
    data class SurveyChanged(val survey: Survey) : SurveyEvent()
    object SurveySaved : SurveyEvent()
    object SurveySaveFailed : SurveyEvent()
    object SurveyEnded : SurveyEvent()
    object FirstQuestion : SurveyEvent()
    data class QuestionChanged(val currentQuestion: SurveyQuestion) : SurveyEvent()
}
