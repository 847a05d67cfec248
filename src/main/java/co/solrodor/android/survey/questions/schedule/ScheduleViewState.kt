/*
 * The states the schedule view model posts: fetched values, which may be null, or the outcome of a
 * save.
 */
package co.solrodor.android.survey.questions.schedule

sealed class ScheduleViewState {
  data class ScheduleFetched(val frequency: Int?, val duration: Int?) : ScheduleViewState()
  object ScheduleSaved : ScheduleViewState()
  object ScheduleSaveFailed : ScheduleViewState()
}
