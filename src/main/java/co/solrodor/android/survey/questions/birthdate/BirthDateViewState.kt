/*
 * Screen states for the birth-date question: a fetched date that may be null, a successful save,
 * or a failed save.
 */
package co.solrodor.android.survey.questions.birthdate

import java.util.Date

sealed class BirthDateViewState {
    data class BirthDateFetched(
        val date: Date?
    ) : BirthDateViewState()
    object BirthDateSaved : BirthDateViewState()
    object BirthDateSaveFailed : BirthDateViewState()
}
