/*
 * Runs an email-first sign-in screen. The fragment watches AuthViewModel's authResponse and, for
 * each AuthViewState, reshapes one set of fields and a single continue button. Verify mode shows
 * only the email field, and later states switch the screen to login or registration by swapping
 * the button's click listener. Typed passwords and names are passed to the view model as they
 * change, and the end states finish the host activity and start the next one. The observer is tied
 * to the view lifecycle in onViewCreated, while the field listeners are attached again on every
 * onResume.
 */
package co.solrodor.android.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.MainActivity
import co.solrodor.android.R
import co.solrodor.android.accountcreation.AccountOnBoardActivity
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.hideKeyboard
import co.solrodor.android.launchActivity
import co.solrodor.android.survey.activity.SurveyActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_login.view.*

class AuthFragment : MirrorFragment() {
    // This must be set before authViewModel is first read, because the delegate below calls this
    // factory only on first access, which happens in onViewCreated.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // viewModels scopes the instance to this fragment, so the state and cached input survive
    // configuration changes, for as long as the fragment does.
    private val authViewModel by viewModels<AuthViewModel> {
        viewModelFactory
    }

    override fun onResume() {
        super.onResume()
        // Drops any focus left on the email field. The focus listener only acts when a field gains
        // focus, so clearing it here never sends the screen back to verify.
        requireView().emailField.clearFocus()

        // Focusing the email field again while in login or registration mode goes back to verification.
        requireView().emailField.onTextFieldFocusChange = { hasFocus ->
            if (hasFocus && (authViewModel.authResponse.value is AuthViewState.LoginState
                        || authViewModel.authResponse.value is AuthViewState.RegistrationState)
            ) {
                // Hides the password at once instead of waiting for the observer.
                // switchToVerifyMode hides it again when VerifyState arrives.
                requireView().passwordField.visibility = View.GONE
                authViewModel.updateState(AuthViewState.VerifyState)
            }
        }

        // Keeps the view model's copy of the password in step with every edit, and the name field
        // below works the same way.
        requireView().passwordField.onTextChanged = {
            authViewModel.cachePassword(requireView().passwordField.text.toString())
        }

        requireView().nameField.onTextChanged = {
            authViewModel.cacheName(requireView().nameField.text.toString())
        }

        // Reads the email at click time, so it sends whatever address is in the field at that
        // moment.
        requireView().forgotPasswordButton.setOnClickListener {
            authViewModel.forgotPassword(requireView().emailField.text.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner detaches the observer when the view is destroyed, so
        // requireView() in the observer never runs without a view. LiveData also redelivers the
        // current state when the view starts.
        authViewModel.authResponse.observe(viewLifecycleOwner, authObserver)
    }

    /*****
     ********************** Helper logic for each UI state **********************
     *****/

    private fun switchToVerifyMode() {
        requireView().emailField.setError(null)

        // Clearing password and name keeps stale input from showing if the user later moves into
        // login or registration.
        requireView().passwordField.reset()
        requireView().nameField.reset()
        requireView().passwordField.visibility = View.GONE
        requireView().nameField.visibility = View.GONE

        requireView().continueButton.setText(getString(R.string.log_in))
        requireView().forgotPasswordButton.visibility = View.GONE
        requireView().emailHelperTextView.visibility = View.GONE
        // Each mode replaces this listener, so only the current mode's action can fire. The
        // spinner started here keeps running until resetViews stops it when the next state is
        // emitted.
        requireView().continueButton.setOnClickListener {
            requireView().emailField.setError(null)
            requireView().emailHelperTextView.visibility = View.GONE
            requireView().continueButton.startAnimating()
            authViewModel.verify(requireView().emailField.text.toString())
        }
    }

    private fun switchToLoginMode(email: String, password: String) {
        requireView().emailField.setError(null)
        requireView().passwordField.setError(null)
        requireView().passwordField.visibility = View.VISIBLE
        requireView().nameField.visibility = View.GONE
        requireView().forgotPasswordButton.visibility = View.VISIBLE
        requireView().emailHelperTextView.visibility = View.GONE
        // Moves focus off the email field before filling it. Setting the email text therefore
        // cannot trigger the focus listener that returns the screen to verify.
        requireView().passwordField.requestFocus()
        requireView().passwordField.setText(password)
        requireView().emailField.setText(email)
        requireView().continueButton.setText(getString(R.string.submit))
        requireView().continueButton.setOnClickListener {
            requireView().emailField.setError(null)
            requireView().passwordField.setError(null)
            requireView().continueButton.startAnimating()
            authViewModel.login(
                requireView().emailField.text.toString(),
                requireView().passwordField.text.toString()
            )
        }
    }

    // Registration shows the name field and hides forgot-password, and resetErrors clears the
    // errors on all three fields at once.
    private fun switchToRegistrationMode(email: String, password: String, name: String) {
        resetErrors()

        requireView().passwordField.visibility = View.VISIBLE
        requireView().nameField.visibility = View.VISIBLE
        requireView().forgotPasswordButton.visibility = View.GONE
        requireView().emailHelperTextView.visibility = View.GONE
        requireView().passwordField.requestFocus()
        requireView().passwordField.setText(password)
        requireView().emailField.setText(email)
        requireView().nameField.setText(name)
        requireView().continueButton.setText(getString(R.string.sign_up))
        requireView().continueButton.setOnClickListener {
            resetErrors()
            requireView().continueButton.startAnimating()
            authViewModel.register(
                requireView().emailField.text.toString(),
                requireView().passwordField.text.toString(),
                requireView().nameField.text.toString()
            )
        }
    }

    private fun resetErrors() {
        requireView().passwordField.setError(null)
        requireView().emailField.setError(null)
        requireView().nameField.setError(null)
    }

    // The observer calls this first for every state, so the spinner stops and the subscription
    // error goes away before the new state's changes are applied.
    private fun resetViews() {
        requireView().continueButton.stopAnimating()
        requireView().subscriptionErrorText.visibility = View.GONE
    }

    private fun openHomePage() {
        // Each of these navigation helpers does nothing once the fragment is detached, because
        // activity is then null.
        activity?.let { startingActivity ->
            startingActivity.finish()
            val mainActivityIntent = Intent(startingActivity, MainActivity::class.java)
            // Passes the launching intent's data URI on, so a link that opened the auth screen
            // still reaches MainActivity.
            mainActivityIntent.data = startingActivity.intent.data
            startingActivity.startActivity(mainActivityIntent)
        }
    }

    private fun openSurveyPage() {
        activity?.let { startingActivity ->
            startingActivity.finish()
            startingActivity.launchActivity(SurveyActivity::class.java)
        }
    }

    private fun openAccountCreation() {
        activity?.let { startingActivity ->
            startingActivity.finish()
            startingActivity.launchActivity(AccountOnBoardActivity::class.java)
        }
    }

    /*****
     ********************** Global Observer **********************
     *****/

    private val authObserver = Observer<AuthViewState> { response ->

        resetViews()
        // Each branch only touches the views its state concerns. Anything else keeps the reset
        // that resetViews has just applied.
        when (response) {
            is AuthViewState.VerifyState -> {
                // Email verification mode.
                switchToVerifyMode()
            }
            is AuthViewState.LoginSucceededState -> {
                // Login is done. User can proceed to MainActivity.
                openHomePage()
            }
            is AuthViewState.SurveyState -> {
                // Survey completion follows the same pattern as the other exits: it finishes the
                // auth activity and opens the survey.
                openSurveyPage()
            }
            is AuthViewState.LoginState -> {
                // Login mode state.
                switchToLoginMode(response.email, response.password)
            }
            is AuthViewState.RegistrationState -> {
                // Registration mode state.
                switchToRegistrationMode(response.email, response.password, response.name)
            }
            is AuthViewState.ErrorState -> {
                // Any error during any auth function.
                requireView().passwordField.setError(response.errorMessage)
            }
            is AuthViewState.EmailDoesNotExistState -> {
                // The email address is not known.
                requireView().emailField.setError(null)
                // A message from the server wins, and the built-in string is used only when
                // response.message is null.
                requireView().emailHelperTextView.visibility = View.VISIBLE
                requireView().emailHelperTextView.text =
                    response.message ?: getString(R.string.email_does_not_exist)
                hideKeyboard(requireView().emailField)
            }
            is AuthViewState.NoInternetConnection -> {
                // No internet connection when verifying. Can't proceed.
                requireView().emailField.setError(null)
                requireView().emailHelperTextView.visibility = View.VISIBLE
                requireView().emailHelperTextView.text =
                    getString(R.string.log_in_to_oobe_mirror)
            }
            is AuthViewState.InvalidEmailState -> {
                // Invalid email address entered.
                requireView().emailField.setError(getString(R.string.invalid_email_address))
            }
            is AuthViewState.RegistrationSucceededState -> {
                // Registration has succeeded. User can proceed to create account.
                openAccountCreation()
            }
            is AuthViewState.RegistrationFailureState -> {
                // Registration has failed.
                requireView().nameField.setError(getString(R.string.error_occurred_during_registration))
            }
            is AuthViewState.PasswordRequirementsNotMetState -> {
                // Password requirements have not been met
                requireView().passwordField.setError(getString(R.string.password_requirements_not_met))
            }
            is AuthViewState.NameRequirementsNotMetState -> {
                // Name requirements have not been met
                requireView().nameField.setError(getString(R.string.name_requirements_not_met))
            }
            is AuthViewState.ForgotPasswordRequest -> {
                // Hides the button while the request runs, so a second reset request cannot start
                // until a result arrives.
                requireView().forgotPasswordButton.visibility = View.GONE
                requireView().progress.visibility = View.VISIBLE
            }
            is AuthViewState.ForgotPasswordSucceededState -> {
                requireView().progress.visibility = View.GONE
                requireView().emailField.setError(null)
                requireView().forgotPasswordButton.visibility = View.GONE
                requireView().emailHelperTextView.text =
                    getString(R.string.check_your_email)
                requireView().emailHelperTextView.visibility = View.VISIBLE
            }
            is AuthViewState.ForgotPasswordFailureState -> {
                requireView().progress.visibility = View.GONE
                // A failed reset marks the email field with a generic error. The helper text is
                // set but stays hidden, so only the error shows.
                requireView().emailField.setError(
                    getString(R.string.generic_error_occurred)
                )
                requireView().forgotPasswordButton.visibility = View.GONE
                requireView().emailHelperTextView.text =
                    getString(R.string.check_your_email)
                requireView().emailHelperTextView.visibility = View.GONE
            }
            is AuthViewState.LoginWithExpiredSubscription -> {
                // When attempting to login as an existing user with expired subscription
                requireView().subscriptionErrorText.visibility = View.VISIBLE
                // This text stays visible until the next state's resetViews hides it.
                requireView().subscriptionErrorText.text =
                    getString(R.string.error_expired_subscription)
            }
            else -> {
                // Unlisted states leave the screen exactly as resetViews left it.
                return@Observer
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, because all screen state comes from the view model.
         */
        fun newInstance(): AuthFragment = AuthFragment()
    }
}
