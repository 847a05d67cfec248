/*
 * The outcomes the weight view model posts to the fragment; only WeightFetched carries a value.
 */
package co.solrodor.android.survey.questions.weight

sealed class WeightViewState {
    object WeightSaved : WeightViewState()
    object WeightSaveFailed : WeightViewState()
    object WeightWrongValueEntered : WeightViewState()
    data class WeightFetched(val weight: Int) : WeightViewState()
}
