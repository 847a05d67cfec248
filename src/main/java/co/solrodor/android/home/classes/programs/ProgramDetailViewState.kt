/*
 * Sealed screen states: either an optional list of program weeks, or an error message.
 */
package co.solrodor.android.home.classes.programs

import co.solrodor.android.model.ProgramWeek

sealed class ProgramDetailViewState {
  data class ProgramWeekSuccessState(val weeks: List<ProgramWeek>? = null) : ProgramDetailViewState()
  data class ErrorState(val errorMessage: String) : ProgramDetailViewState()
}
