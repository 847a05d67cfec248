/*
 * Survey question events; QuestionSaved signals that a question step is complete.
 */
package co.solrodor.android.survey.questions

sealed class BaseSurveyEvent {
    object QuestionSaved: BaseSurveyEvent()
}
