/*
 * Single view state carrying the review rows the ViewModel publishes.
 */
package co.solrodor.android.survey.questions.review

sealed class ReviewSurveyViewState{
	data class SurveyChanged (val answers: List<SurveyReviewElement>) : ReviewSurveyViewState()
}
