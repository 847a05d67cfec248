/*
 * Data holder pairing an optional schedule link with an optional list of trainings.
 */
package co.solrodor.android.training

import co.solrodor.android.model.Training

data class TrainingEvent(val scheduleLink: String?, val trainings: List<Training>?)
