/*
 * Shows the height question as feet and inches fields and sends the typed values to
 * HeightViewModel when the user progresses. The view model answers through viewStates, a LiveData
 * observed for the view's lifetime. A fetched height fills the fields, a save completes the
 * question once through completedSubject, a failed save offers a retry snackbar, and a bad value
 * shows a toast. The savedEventSent flag is kept across instance state, so a replayed saved state
 * does not complete the question twice.
 */
package co.solrodor.android.survey.questions.height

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
import com.google.android.material.snackbar.Snackbar
import java.text.NumberFormat
import javax.inject.Inject
import timber.log.Timber

class HeightFragment : BaseSurveyFragment("Edit Height") {
    private lateinit var feetEditText: EditText
    private lateinit var inchesEditText: EditText

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: HeightViewModel by viewModels { viewModelFactory }
    /**
     * Guards QuestionSaved: LiveData hands its last value to each new observer, so a recreated
     * view would otherwise see HeightSaved again and re-emit it.
     */
    private var savedEventSent = false
    private val viewStateObserver = Observer<HeightViewState> { viewState ->
        when (viewState) {
            is HeightViewState.HeightFetched -> {
                Timber.i("Fetched")
                // A stored height under 12 inches gives feet 0, and then both fields are left
                // untouched.
                if(viewState.feet > 0) {
                    feetEditText.setText(NumberFormat.getInstance().format(viewState.feet))
                    inchesEditText.setText(NumberFormat.getInstance().format(viewState.inches))
                }
            }
            is HeightViewState.HeightSaved -> {
                Timber.i("Saved")
                if (!savedEventSent) {
                    savedEventSent = true
                    completedSubject.onNext(BaseSurveyEvent.QuestionSaved)
                }
            }
            is HeightViewState.HeightSaveFailed -> {
                setIsLoading(false)
                mainContainer.showErrorSnackbar(
                        duration = Snackbar.LENGTH_INDEFINITE,
                        offerRetry = true,
                        onRetry = { progress() })
            }
            is HeightViewState.HeightWrongValueEntered -> {
                MessageHelper.showToast(context, getString(R.string.wrong_value_entered))
                setIsLoading(false)
            }
        }
    }

    override fun getTitle(): String {
        return getString(R.string.height_title)
    }

    override fun getSubtitle(): String {
        return getString(R.string.weight_height_subtitle)
    }

    override fun getContentViewId(): Int = R.layout.fragment_survey_height

    override fun progress() {
        val feet = feetEditText.text
        val inches = inchesEditText.text
        // Reset before each save so the next HeightSaved counts as a fresh completion.
        savedEventSent = false
        if(!isInSurvey) setIsLoading(true, getString(R.string.saving))
        // Empty or non-numeric text becomes null, which the view model reports as a wrong value;
        // outside the survey the height is also persisted.
        viewModel.saveHeight(
                feet.toString().toIntOrNull(), inches.toString().toIntOrNull(), !isInSurvey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without saved state the current flag value is kept, so a first creation starts from
        // false.
        savedEventSent = savedInstanceState?.getBoolean(KEY_SAVED_EVENT_SENT, false) ?: savedEventSent
        feetEditText = view.findViewById<EditText>(R.id.height_feet)
        inchesEditText = view.findViewById<EditText>(R.id.height_inch)
        viewModel.viewStates.observe(viewLifecycleOwner, viewStateObserver)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SAVED_EVENT_SENT, savedEventSent)
    }

    companion object {
        private const val KEY_SAVED_EVENT_SENT = "height_saved_event_sent"

        @JvmOverloads
        fun newInstance(isInSurvey: Boolean = false): HeightFragment {
            val fragment = HeightFragment()
            val bundle = Bundle(1)
            bundle.putBoolean(fragment.IS_IN_SURVEY, isInSurvey)
            fragment.arguments = bundle
            return fragment
        }
    }
}
