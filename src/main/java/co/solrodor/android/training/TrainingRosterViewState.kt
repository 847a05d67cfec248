/*
 * Models the three states the training roster screen renders: Loading, Content, or Error with a
 * message.
 */
package co.solrodor.android.training

import android.content.Intent
import co.solrodor.android.auth.model.User
import co.solrodor.android.model.Training

sealed class TrainingRosterViewState {
    object Loading : TrainingRosterViewState()
    data class Content(val trainings: List<Training>, val bookSessionIntent: Intent?, val user:User) : TrainingRosterViewState()
    data class Error(val message: String) : TrainingRosterViewState()
}
