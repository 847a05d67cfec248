/*
 * Lists every state an auth screen can be put in: fixed outcomes are singleton objects, and states
 * that carry data (a message, an email, typed credentials) are data classes, so a when over
 * AuthViewState can be checked for completeness.
 */
package co.solrodor.android.auth

/**
 * Class used to represent auth view state (ie email and password input, error messages, etc)
 */
sealed class AuthViewState {
    object VerifyState : AuthViewState()
    object LoginSucceededState : AuthViewState()
    object SurveyState : AuthViewState()
    object RegistrationFailureState : AuthViewState()
    object RegistrationSucceededState : AuthViewState()
    object ForgotPasswordSucceededState : AuthViewState()
    object ForgotPasswordFailureState : AuthViewState()
    /**
     * The message is nullable, so a screen showing this state needs its own fallback text.
     */
    data class EmailDoesNotExistState(val message: String?) : AuthViewState()
    object InvalidEmailState : AuthViewState()
    object PasswordRequirementsNotMetState : AuthViewState()
    object NameRequirementsNotMetState : AuthViewState()
    object LoginWithExpiredSubscription : AuthViewState()
    object NoInternetConnection : AuthViewState()
    object ForgotPasswordRequest : AuthViewState()
    data class ErrorState(val errorMessage: String) : AuthViewState()
    /**
     * password and name are var with empty defaults, so one instance can be filled in as the user
     * types; they are still constructor properties, so they take part in equals and hashCode.
     */
    data class RegistrationState(val email: String, var password: String = "", var name: String = "") : AuthViewState()
    data class LoginState(val email: String, var password: String = "") : AuthViewState()
}
