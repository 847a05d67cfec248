/*
 * Shows a bottom sheet where the user types an email address and sends a referral invitation
 * through ReferFriendViewModel. The click handlers pass the raw field text to sendReferral. Three
 * LiveData streams, observed on the view lifecycle, report back. View states mark the field
 * invalid. A one-shot event closes the sheet and shows a toast. Error states show either an inline
 * field error or a snackbar with a retry action.
 */
package co.solrodor.android.tabs.activities.friends

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.MessageHelper
import co.solrodor.android.R
import co.solrodor.android.databinding.FragmentReferFriendBinding
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment
import co.solrodor.android.fragments.DismissIcon
import co.solrodor.android.hideKeyboard
import co.solrodor.android.shared.RecoverableErrorState
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.util.EventObserver
import com.google.android.material.snackbar.Snackbar
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import javax.inject.Inject
import timber.log.Timber

class ReferFriendFragment : AnalyticsBottomSheetFragment("Add Friends") {

    /**
     * This must be injected before viewModel is first read, because the lazy viewModels delegate
     * calls this factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The binding is made from the fragment's view, so it can only be used while that view exists.
     */
    private val binding by viewBinding(FragmentReferFriendBinding::bind)
    private val viewModel by viewModels<ReferFriendViewModel> { viewModelFactory }

    override val contentLayout: Int = R.layout.fragment_refer_friend
    override val titleResource: Int = R.string.refer_friend_header
    override val dismissIcon: DismissIcon
        get() = DismissIcon.CHEVRON

    companion object {
        const val TAG = "ReferFriendFragment"
        fun newInstance() = ReferFriendFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            learnMoreButton.setOnClickListener {
                showReferralHelp()
            }

            // The view model trims the field text before validating and sending it.
            sendInvitationButton.setOnClickListener {
                viewModel.sendReferral(
                    email = emailTextField.text.toString()
                )
            }

            // Any edit clears the shown error; the view state observer never clears it.
            emailTextField.onTextChanged = {
                emailTextField.error = null
            }
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so no
        // observer touches the binding after that.
        viewModel.viewStates.observe(viewLifecycleOwner, viewStateObserver)
        viewModel.events.observe(viewLifecycleOwner, eventObserver)
        viewModel.errorStates.observe(viewLifecycleOwner, errorStateObserver)
    }

    private fun showReferralHelp() {
        try {
            // Opens the help page in whichever app handles VIEW intents for web URIs.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/en_us/referral-help"))
            startActivity(browserIntent)
        } catch (exception: ActivityNotFoundException) {
            Timber.e(exception)
            Toast.makeText(requireContext(), R.string.update_error_title, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Only Content with isEmailInvalid set to true changes the field; a false state leaves any
     * existing error in place.
     */
    private val viewStateObserver = Observer<ReferFriendViewState> { viewState ->
        if (viewState is ReferFriendViewState.Content && viewState.isEmailInvalid) {
            binding.emailTextField.error = getString(R.string.invalid_email_address)
        }
    }

    /**
     * Each ReferralSent event closes the sheet and confirms the send with a toast.
     */
    private val eventObserver = EventObserver<ReferFriendEvent> { event ->
        when (event) {
            ReferFriendEvent.ReferralSent -> {
                dismiss()
                MessageHelper.showToast(context, getString(R.string.refer_friend_sent))
            }
        }
    }

    private val errorStateObserver = Observer<RecoverableErrorState> { errorState ->
        with(binding) {
            // The keyboard is hidden first so that the field error or snackbar is not covered.
            emailTextField.hideKeyboard()
            // If the dialog or its window is null, neither branch runs and the error is not shown.
            dialog?.window?.also { window ->
                when (errorState) {
                    is ReferralErrorState -> {
                        // Shows the server's detail message under the field.
                        emailTextField.error = errorState.error
                    }
                    is ReferralHttpError -> {
                        // Retry action resends the referral to the same address
                        addFriendsContainer.showErrorSnackbar(
                            window.decorView,
                            errorState,
                            Snackbar.LENGTH_INDEFINITE
                        ) {
                            // errorState.email is the address captured when the request failed;
                            // sendReferral trims it and validates it again before resending.
                            viewModel.sendReferral(errorState.email)
                        }
                    }
                }
            }
        }
    }
}
