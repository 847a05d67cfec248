package co.solrodor.android.survey.questions.birthdate

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.survey.questions.BaseSurveyEvent
import co.solrodor.android.survey.questions.BaseSurveyFragment
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

class BirthDateFragment : BaseSurveyFragment("Edit Birthdate") {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The app-wide Calendar, used to split the view model's date into picker fields.
     */
    @Inject
    lateinit var calendar: Calendar

    private val viewModel: BirthDateViewModel by viewModels { viewModelFactory }

    private lateinit var datePicker: DatePicker

    private val viewStateObserver = Observer<BirthDateViewState> { viewState ->
        when (viewState) {
            is BirthDateViewState.BirthDateFetched -> {
                Timber.i("Fetched")
                showDate()
            }
            is BirthDateViewState.BirthDateSaved -> {
                Timber.i("Saved")
                completedSubject.onNext(BaseSurveyEvent.QuestionSaved)
            }
            is BirthDateViewState.BirthDateSaveFailed -> {
                // Loading is cleared first; retry saves whatever the picker shows then.
                setIsLoading(false)
                mainContainer.showErrorSnackbar(
                    duration = Snackbar.LENGTH_INDEFINITE,
                    offerRetry = true,
                    onRetry = { progress() })
            }
        }
    }

    override fun getTitle(): String = getString(R.string.birthdate_title)

    override fun getSubtitle(): String = getString(R.string.birthdate_subtitle)

    override fun getContentViewId(): Int = R.layout.fragment_survey_birthdate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        datePicker = view.findViewById(R.id.date_picker)
        // Starts from the view model's date: the saved birthdate, or its default.
        showDate()
        viewModel.viewStates.observe(viewLifecycleOwner, viewStateObserver)
    }

    override fun progress() {
        // Persisted at once only outside the survey, which then shows the saving spinner.
        if (!isInSurvey) setIsLoading(true, getString(R.string.saving))
        viewModel.saveBirthDate(datePicker.year, datePicker.month, datePicker.dayOfMonth, !isInSurvey)
    }

    private fun showDate() {
        calendar.time = viewModel.birthDate
        datePicker.updateDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    companion object {
        @JvmOverloads
        fun newInstance(isInSurvey: Boolean = false): BirthDateFragment {
            val fragment = BirthDateFragment()
            val bundle = Bundle(1)
            bundle.putBoolean(fragment.IS_IN_SURVEY, isInSurvey)
            fragment.arguments = bundle
            return fragment
        }
    }
}
