/*
 * Edit screen for one profile text field, chosen by the ProfileQuestion passed to newInstance.
 * Setup sets length limits or phone input from that question and prefills the stored answer.
 * progress trims and checks the text before calling save, and the view model's states drive the
 * loading indicator, the errors and the QuestionSaved event.
 */
package co.solrodor.android.tabs.home.profile

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.databinding.FragmentSharedProfileBinding
import co.solrodor.android.shared.TextField
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.survey.questions.BaseSurveyEvent
import co.solrodor.android.survey.questions.BaseSurveyFragment
import javax.inject.Inject

/**
 * City bounds, used both as the field's max length and as the inclusive range checked in progress.
 */
const val MAX_LENGTH_FOR_CITY = 20

const val MIN_LENGTH_FOR_CITY = 3

const val MAX_LENGTH_FOR_NAME = 40

const val MIN_LENGTH_FOR_NAME = 3

private const val ARG_QUESTION = "question"

/**
 * Edits one text profile field: name, phone number, username or city. Lengths are checked here,
 * the backend's validation messages show on the field, and a saved answer completes the question.
 */
class SharedProfileFragment : BaseSurveyFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: SharedProfileViewModel by viewModels { viewModelFactory }

    private var binding: FragmentSharedProfileBinding? = null

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment was created
     * without arguments.
     */
    private val question: ProfileQuestion
        get() = requireArguments().getSerializable(ARG_QUESTION) as ProfileQuestion

    /**
     * Null when there are no arguments; otherwise, for example, PHONE_NUMBER becomes "Edit phone
     * number".
     */
    override val analyticsScreenName: String?
        get() = arguments?.let { "Edit ${question.name.toLowerCase().replace('_', ' ')}" }

    /**
     * Any question other than the three named ones, CITY included, gets the city header.
     */
    override fun getTitle(): String = when (question) {
        ProfileQuestion.NAME -> getString(R.string.name_header)
        ProfileQuestion.PHONE_NUMBER -> getString(R.string.phone_number_header)
        ProfileQuestion.USERNAME -> getString(R.string.username_header)
        else -> getString(R.string.city_header)
    }

    override fun getSubtitle(): String = ""

    override fun getContentViewId(): Int = R.layout.fragment_shared_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is made from the first child of the content container rather than from the
        // view itself.
        val binding = FragmentSharedProfileBinding.bind(view.findViewById<ViewGroup>(R.id.content).getChildAt(0))
        this.binding = binding

        with(binding.textField) {
            when (question) {
                ProfileQuestion.NAME -> setMaxLength(MAX_LENGTH_FOR_NAME)
                ProfileQuestion.CITY -> setMaxLength(MAX_LENGTH_FOR_CITY)
                ProfileQuestion.PHONE_NUMBER -> setInputType(TextField.CustomInputType.PHONE)
                else -> Unit
            }
            // Prefills only on first creation, so text restored after recreation is not
            // overwritten.
            if (savedInstanceState == null) {
                setText(viewModel.getAnswer(question))
            }
            // Typing clears any shown error, whether progress or the view model set it.
            onTextChanged = { setError(null) }
        }

        viewModel.viewStates.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                SharedProfileViewStates.Loading -> setIsLoading(true, getString(R.string.saving))
                SharedProfileViewStates.Content -> {
                    setIsLoading(false)
                    completedSubject.onNext(BaseSurveyEvent.QuestionSaved)
                }
                is SharedProfileViewStates.Error -> {
                    setIsLoading(false)
                    // Inline errors put the message on the field; other errors show only a generic
                    // snackbar.
                    if (state.showInline) {
                        this.binding?.textField?.setError(state.message)
                    } else {
                        mainContainer.showErrorSnackbar()
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun progress() {
        // Does nothing once the view has been destroyed.
        val field = binding?.textField ?: return
        val answer = field.text?.toString()?.trim().orEmpty()
        val error = when (question) {
            // The trimmed length must fall in 3..40, so "Al" fails and "Ann" passes.
            ProfileQuestion.NAME -> if (answer.length !in MIN_LENGTH_FOR_NAME..MAX_LENGTH_FOR_NAME) {
                getString(R.string.name_requirements_not_met)
            } else null
            ProfileQuestion.CITY -> if (answer.length !in MIN_LENGTH_FOR_CITY..MAX_LENGTH_FOR_CITY) {
                getString(R.string.account_creation_location_error)
            } else null
            ProfileQuestion.USERNAME -> if (answer.isEmpty()) getString(R.string.display_name_length_error) else null
            ProfileQuestion.PHONE_NUMBER -> when {
                answer.isEmpty() -> getString(R.string.phone_empty_error)
                // The number is normalized first, so separators such as spaces or dashes do not
                // fail the check.
                !PhoneNumberUtils.isGlobalPhoneNumber(PhoneNumberUtils.normalizeNumber(answer)) ->
                    getString(R.string.invalid_phone_error)
                else -> null
            }
            else -> null
        }
        // A failed check keeps the user on this screen with the error; only an answer that passes
        // is saved.
        if (error != null) {
            field.setError(error)
        } else {
            viewModel.save(question, answer)
        }
    }

    companion object {
        /**
         * Use this factory: question, getTitle and progress all read the argument it stores.
         */
        fun newInstance(question: ProfileQuestion): SharedProfileFragment =
            SharedProfileFragment().apply { arguments = bundleOf(ARG_QUESTION to question) }
    }
}
