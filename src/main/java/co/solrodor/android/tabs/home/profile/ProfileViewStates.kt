/*
 * Profile screen states: loading, a recoverable error, or content whose review elements are split
 * into one list per section.
 */
package co.solrodor.android.tabs.home.profile

import co.solrodor.android.shared.RecoverableErrorState
import co.solrodor.android.survey.questions.review.SurveyReviewElement

sealed class ProfileViewStates {

    object Loading : ProfileViewStates()

    data class Error(val errorState: RecoverableErrorState) : ProfileViewStates()

    /**
     * Every list defaults to empty and surveyFetched to null, so Content() alone is a valid empty
     * screen.
     */
    data class Content(
        val userData: List<SurveyReviewElement> = emptyList(),
        val general: List<SurveyReviewElement> = emptyList(),
        val body: List<SurveyReviewElement> = emptyList(),
        val workout: List<SurveyReviewElement> = emptyList(),
        val privacy: List<SurveyReviewElement> = emptyList(),
        val surveyFetched: SurveyFetched? = null
    ) : ProfileViewStates()
}
