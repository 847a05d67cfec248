/*
 * Represents the confirm-info screen as one of three states: loading, content with a training and
 * its request, or error.
 */
package co.solrodor.android.training.booking.screens.form

import co.solrodor.android.model.Training
import co.solrodor.android.training.booking.TrainingRequest

sealed class ConfirmYourInfoViewState {

    object Loading : ConfirmYourInfoViewState()

    data class Content(
        val training: Training,
        val trainingRequest: TrainingRequest,
    ) : ConfirmYourInfoViewState()

    /**
     * The error type is nullable, so an Error state may carry no specific type.
     */
    data class Error(
        val errorType: ConfirmInfoErrorState?
    ) : ConfirmYourInfoViewState()
}
