/*
 * Shows the weekly workout schedule as two number pickers, frequency and session length, fills
 * them from the view model's ScheduleFetched state, and on progress reads them back and asks the
 * view model to save. Save results come back through the same observer. ScheduleSaved emits
 * QuestionSaved on completedSubject. ScheduleSaveFailed clears the loading overlay and shows an
 * indefinite snackbar whose retry calls progress again. The observer is registered in
 * onViewCreated, so picker setup runs only once the view exists.
 */
package co.solrodor.android.survey.questions.schedule

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.survey.questions.BaseSurveyEvent
import co.solrodor.android.survey.questions.BaseSurveyFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_survey_weekly_schedule.view.*
import timber.log.Timber
import javax.inject.Inject

class ScheduleFragment: BaseSurveyFragment("Edit Schedule") {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private val viewModel: ScheduleViewModel by viewModels { viewModelFactory }

  /**
   * The duration picker holds positions 1 to 4, and this map turns a position into minutes, for
   * example position 2 into 30. Its keys must stay contiguous from 1, because the picker range is
   * built from the map's size.
   */
  private val durationValuesMap = mapOf(1 to 15, 2 to 30, 3 to 45, 4 to 60)
  
  private val viewStateObserver = Observer<ScheduleViewState> { viewState ->
    when (viewState) {
      is ScheduleViewState.ScheduleFetched -> {
        setupFrequencyPicker(viewState.frequency)
        setupDurationPicker(viewState.duration)
      }

      is ScheduleViewState.ScheduleSaved -> {
        Timber.i("Schedule is saved")
        completedSubject.onNext(BaseSurveyEvent.QuestionSaved)
      }

      is ScheduleViewState.ScheduleSaveFailed -> {
        setIsLoading(false)
        mainContainer.showErrorSnackbar(
          duration = Snackbar.LENGTH_INDEFINITE,
          offerRetry = true
        ) { progress() }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Bound to the view lifecycle, so states stop arriving once the view is destroyed. Any state
    // LiveData already holds is delivered as soon as observation starts.
    viewModel.viewStates.observe(viewLifecycleOwner, viewStateObserver)
  }

  override fun getTitle(): String = getString(R.string.weekly_schedule_title)

  override fun getSubtitle(): String = getString(R.string.weekly_schedule_subtitle)

  override fun getContentViewId(): Int = R.layout.fragment_survey_weekly_schedule

  override fun progress() {
    // Read picker values
    val frequency = view!!.frequency_picker.value
    // The picker value is a position, not minutes: position 3 is looked up and becomes 45.
    val duration = durationValuesMap[view!!.duration_picker.value] as Int

    // Save schedule
    viewModel.saveSchedule(frequency, duration, !isInSurvey)

    // The loading overlay is shown only when persisting. The ScheduleSaveFailed branch is what
    // clears it again.
    if (!isInSurvey) {
      setIsLoading(true, getString(R.string.saving))
    }
  }

  private fun setupFrequencyPicker(frequency: Int?) {
    // With no stored frequency, the picker starts at 3.
    view!!.frequency_picker.value = frequency ?: 3
  }

  private fun setupDurationPicker(duration: Int?) {
    // This gives the labels "15", "30", "45" and "60", in the map's insertion order, so label
    // index i lines up with key i+1.
    val displayedValues: Array<String> = durationValuesMap.values.map { it.toString() }.toTypedArray()
    view!!.duration_picker.minValue = 1
    view!!.duration_picker.maxValue = displayedValues.size
    view!!.duration_picker.displayedValues = displayedValues
    // Reverse lookup from minutes to position. Stored 45 selects key 3, and a null duration falls
    // back to 30, which selects key 2.
    view!!.duration_picker.value = durationValuesMap.filter { it.value == (duration ?: 30) }.keys.first()
  }

  companion object {
    fun newInstance(): ScheduleFragment = newInstance(false)

    fun newInstance(isInSurvey: Boolean): ScheduleFragment {
      val fragment = ScheduleFragment()

      val arguments = Bundle(1)
      // Stores the flag under the base class's IS_IN_SURVEY key, which is where isInSurvey is
      // presumably read from.
      arguments.putBoolean(fragment.IS_IN_SURVEY, isInSurvey)
      fragment.arguments = arguments

      return fragment
    }
  }
}
