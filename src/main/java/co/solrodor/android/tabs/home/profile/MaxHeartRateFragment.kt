/*
 * Shows a survey screen for editing the maximum heart rate. The text field is filled from the view
 * model's stored value. progress() checks the typed number and asks the view model to save it. The
 * view-state observer then turns the save result into either a QuestionSaved event on
 * completedSubject or an error snackbar. Loading is switched on when a save starts and switched
 * off only on error, so the screen stays in its saving state after a successful save.
 */
package co.solrodor.android.tabs.home.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.shared.TextField
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.survey.questions.BaseSurveyEvent
import co.solrodor.android.survey.questions.BaseSurveyFragment
import co.solrodor.android.util.safeParseInt
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_max_heart_rate.*
import timber.log.Timber

class MaxHeartRateFragment : BaseSurveyFragment("Edit Max HR") {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: MaxHeartRateViewModel by viewModels { viewModelFactory }

    override fun getTitle(): String = resources.getString(R.string.max_heart_rate_header)
    override fun getSubtitle(): String = resources.getString(R.string.max_heart_rate_subtitle)

    override fun getContentViewId() = R.layout.fragment_max_heart_rate

    override fun progress() {
        // Nothing happens when the field's text is null.
        textField.text?.let { text ->
            try {
                val maxHeartRate = text.toString().safeParseInt()
                // The range is inclusive on both ends: 1 and 300 pass, while 0 or 301 show the
                // range error and nothing is saved.
                if (maxHeartRate !in LOWER_LIMIT_FOR_MAX_HR..HIGHER_LIMIT_FOR_MAX_HR) {
                    textField.setError(
                            getString(
                                    R.string.max_hr_value_error,
                                    LOWER_LIMIT_FOR_MAX_HR,
                                    HIGHER_LIMIT_FOR_MAX_HR
                            )
                    )
                } else {
                    viewModel.saveMaxHeartRate(maxHeartRate)
                    setIsLoading(true, getString(R.string.saving))
                }
            } catch (e: NumberFormatException) {
                // A NumberFormatException from parsing shows the separate empty-value message,
                // still quoting both limits.
                textField.setError(
                        getString(
                                R.string.max_hr_empty_error,
                                LOWER_LIMIT_FOR_MAX_HR,
                                HIGHER_LIMIT_FOR_MAX_HR
                        )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the observation to the view, so a recreated view
        // registers it again here.
        viewModel.viewStates.observe(viewLifecycleOwner, viewStateObserver)

        with(textField) {
            setSize(40f)
            setAlignment(View.TEXT_ALIGNMENT_CENTER)
            // getMaxHeartRate returns the stored number or an empty string, so the field shows
            // either the digits or a blank.
            setText(viewModel.getMaxHeartRate().toString())
            setInputType(TextField.CustomInputType.NUMBER)
            // Three digits cover the upper limit of 300; larger three-digit values are still
            // rejected in progress().
            setMaxLength(3)
            // Any edit clears the error left by a failed check.
            onTextChanged = {
                textField.setError(null)
            }
        }
    }

    /**
     * Property initialisers run at construction, so this observer already exists when
     * onViewCreated registers it.
     */
    private val viewStateObserver = Observer<HeartRateViewState> { state ->
        when (state) {
            is HeartRateViewState.Content -> {
                completedSubject.onNext(BaseSurveyEvent.QuestionSaved)
            }
            is HeartRateViewState.Error -> {
                Timber.e(state.message)
                setIsLoading(false, getString(R.string.saving))
                mainContainer.showErrorSnackbar()
            }
        }
    }

    companion object {
        fun newInstance(): MaxHeartRateFragment {
            return MaxHeartRateFragment()
        }
    }
}
