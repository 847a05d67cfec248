/*
 * Holds an exercise's name, duration and optional image, which defaults to null.
 */
package co.solrodor.android.fitnesssession.models

import co.solrodor.android.model.Image

data class ExerciseModel(
    val name: String,
    val duration: Int,
    val image: Image? = null
)
