/*
 * Presents one survey question that asks for a weight as a whole number, and can also run as a
 * standalone edit screen. WeightViewModel supplies any stored weight to fill the field. progress()
 * sends the typed text to the view model. The fragment's observer then reacts to whichever
 * WeightViewState comes back: it advances the survey, shows a retry snackbar or shows a toast.
 */
package co.solrodor.android.survey.questions.weight

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.MessageHelper
import co.solrodor.android.R
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.survey.questions.BaseSurveyEvent
import co.solrodor.android.survey.questions.BaseSurveyFragment
import java.text.NumberFormat
import javax.inject.Inject
import timber.log.Timber

class WeightFragment :
    BaseSurveyFragment(
        "Edit Weight"
    ) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var weightEditText: EditText

    /**
     * The lazy delegate reads the injected factory on first access, so injection must be done
     * before onViewCreated touches viewModel.
     */
    private val viewModel by viewModels<WeightViewModel> { viewModelFactory }

    private val viewStateObserver = Observer<WeightViewState> { state ->
        when (state) {
            is WeightViewState.WeightFetched -> {
                Timber.i("Fetched")
                // A stored weight of zero or less leaves the field empty rather than showing it.
                if (state.weight > 0)
                    // Formats with the device's default locale, so 72 appears as "72".
                    weightEditText.setText(NumberFormat.getInstance().format(state.weight))
            }
            is WeightViewState.WeightSaved -> {
                Timber.i("Saved")
                // Emits QuestionSaved on the base class's completedSubject so the hosting flow can
                // move on.
                completedSubject.onNext(BaseSurveyEvent.QuestionSaved)
            }
            is WeightViewState.WeightSaveFailed -> {
                setIsLoading(false)
                // Indefinite snackbar with a retry that re-submits the entered weight
                mainContainer.showErrorSnackbar(
                    duration = -2,
                    offerRetry = true,
                    onRetry = { progress() }
                )
            }
            is WeightViewState.WeightWrongValueEntered -> {
                setIsLoading(false)
                MessageHelper.showToast(context, getString(R.string.wrong_value_entered))
            }
        }
    }

    override fun getContentViewId() = R.layout.fragment_survey_weight

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The field must be bound before the observer below is registered, since WeightFetched
        // writes into it.
        weightEditText = view.findViewById(R.id.value_weight)

        viewModel.viewStates.observe(viewLifecycleOwner, viewStateObserver)
    }

    override fun getTitle() = getString(R.string.weight_title)

    override fun getSubtitle() = getString(R.string.weight_height_subtitle)

    override fun progress() {
        // Only the standalone edit screen shows a saving indicator, and WeightSaveFailed or
        // WeightWrongValueEntered clears it.
        if (!isInSurvey) setIsLoading(true, getString(R.string.saving))
        // Text that is empty or not a plain integer ("", "72.5") becomes null, which the view
        // model rejects. Saving is persisted only on the standalone screen.
        viewModel.saveWeight(weightEditText.text.toString().toIntOrNull(), !isInSurvey)
    }

    companion object {
        @JvmOverloads
        fun newInstance(isInSurvey: Boolean = false) = WeightFragment().apply {
            val bundle = Bundle(1)
            bundle.putBoolean(IS_IN_SURVEY, isInSurvey)
            arguments = bundle
        }
    }
}
