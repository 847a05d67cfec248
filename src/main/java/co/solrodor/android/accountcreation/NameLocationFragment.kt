/*
 * Collects a username and a location and hands both to NameLocationViewModel.updateProfile when
 * Continue is tapped. View states only show errors, either a general message under the form or a
 * message on one field, while navigation comes through getNavEvents: success opens the STARTED
 * photo step, and an already onboarded account goes to the home page.
 */
package co.solrodor.android.accountcreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.shared.TextField
import co.solrodor.android.util.EventObserver

import javax.inject.Inject

class NameLocationFragment : MirrorFragment("Account Creation Survey") {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: NameLocationViewModel by viewModels { viewModelFactory }
    /**
     * Each state sets one error and clears none; resetErrors clears all three before each submit,
     * so messages from an earlier attempt do not linger.
     */
    private val viewStateObserver = Observer<NameLocationViewState> {
        when (it) {
            is NameLocationViewState.ErrorState ->
            {
                requireView().findViewById<TextView>(R.id.errorTextView).text =
                    it.errorMessage
                requireView().findViewById<TextView>(R.id.errorTextView).isVisible = true
            }
            is NameLocationViewState.UsernameValidationErrorState ->
                requireView().findViewById<TextField>(R.id.account_username)
                    .error = it.errorMessage
            is NameLocationViewState.LocationValidationErrorState ->
                requireView().findViewById<TextField>(R.id.account_location)
                    .error = it.errorMessage
        }
    }
    /**
     * Both branches cast the host to AccountOnBoardActivity, so this fragment works only inside
     * it.
     */
    private val eventObserver = EventObserver<NameLocationEvent> {
        when (it) {
            is NameLocationEvent.SuccessEvent ->
                (activity as AccountOnBoardActivity).navigateToNextFragment({
                    AddAPhotoFragment.newInstance(
                        AddAPhotoStep.STARTED
                    )
                }, "AddAPhotoFragment")
            is NameLocationEvent.AlreadyOnBoardedEvent ->
                (activity as AccountOnBoardActivity).openHomePage()
        }
    }

    companion object {
        fun newInstance() = NameLocationFragment()
        /**
         * Tag used by AccountOnBoardActivity when it adds this first step.
         */
        const val TAG = "NameLocationFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.name_location_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again with a recreated view.
        viewModel.viewStates.observe(viewLifecycleOwner, viewStateObserver)
        viewModel.getNavEvents().observe(viewLifecycleOwner, eventObserver)
        this.requireView().findViewById<Button>(R.id.continueButton).setOnClickListener {
            // Clearing first means a field that now validates shows no old error; the fields are
            // read as typed, with no trimming here.
            resetErrors()
            viewModel.updateProfile(
                this.requireView()
                    .findViewById<TextField>(R.id.account_username).text.toString(),
                this.requireView()
                    .findViewById<TextField>(R.id.account_location).text.toString()
            )
        }
    }

    private fun resetErrors() {
        this.requireView().findViewById<TextField>(R.id.account_username).error = null
        this.requireView().findViewById<TextField>(R.id.account_location).error = null
        this.requireView().findViewById<TextView>(R.id.errorTextView).isVisible = false
    }
}
