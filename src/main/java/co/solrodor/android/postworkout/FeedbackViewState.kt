/*
 * The states the feedback view model posts: success with the updated session, one error per
 * out-of-range field, or a failure message.
 */
package co.solrodor.android.postworkout

import co.solrodor.android.fitnesssession.FitnessSession

sealed class FeedbackViewState {
    data class SuccessState(val session: FitnessSession) : FeedbackViewState()
    object InvalidTrainerRatingErrorState : FeedbackViewState()
    object InvalidWorkoutRatingErrorState : FeedbackViewState()
    object InvalidDifficultyErrorState : FeedbackViewState()
    data class ErrorState(val error: String) : FeedbackViewState()
}
