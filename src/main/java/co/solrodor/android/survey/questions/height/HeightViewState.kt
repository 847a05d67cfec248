/*
 * Lists what HeightViewModel posts to HeightFragment: fetched values, save success or failure, and
 * rejected input.
 */
package co.solrodor.android.survey.questions.height

sealed class HeightViewState {
    data class HeightFetched(val feet: Int, val inches: Int) : HeightViewState()
    object HeightSaved : HeightViewState()
    object HeightSaveFailed : HeightViewState()
    object HeightWrongValueEntered : HeightViewState()
}
