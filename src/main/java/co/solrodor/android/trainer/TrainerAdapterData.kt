/*
 * Row models for a trainer screen's adapter, one sealed subtype per kind of row; most variants
 * carry the same Trainer, one carries a single Question.
 */
package co.solrodor.android.trainer

import co.solrodor.android.model.Question
import co.solrodor.android.model.Trainer

sealed class TrainerAdapterData {
    data class TrainerHeader(val trainer: Trainer): TrainerAdapterData()
    data class TrainingHeader(val trainer: Trainer): TrainerAdapterData()
    data class TrainerAbout(val trainer: Trainer): TrainerAdapterData()
    data class TrainerJams(val trainer: Trainer): TrainerAdapterData()
    data class TrainerGear(val trainer: Trainer): TrainerAdapterData()
    /**
     * An object because this header carries no data, so one shared instance serves every
     * occurrence.
     */
    object TrainerQuestionHeader: TrainerAdapterData()
    data class TrainerQuestion(val question: Question): TrainerAdapterData()
    data class TrainerThings(val trainer: Trainer): TrainerAdapterData()
}
