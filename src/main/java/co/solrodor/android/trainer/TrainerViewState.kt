/*
 * States published by TrainerViewModel: a trainer to show, loading, or a display-ready error
 * message.
 */
package co.solrodor.android.trainer

import co.solrodor.android.model.Trainer

sealed class TrainerViewState {
    data class TrainerUpdated(val trainer: Trainer): TrainerViewState()
    class Loading: TrainerViewState()
    data class Error(val errorMessage: String): TrainerViewState()
}
