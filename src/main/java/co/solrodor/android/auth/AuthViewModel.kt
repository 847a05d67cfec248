/*
 * Turns user input for verify, login, register and forgot-password into UserRepository calls, and
 * publishes every outcome as an AuthViewState through authResponse. State starts at VerifyState.
 * verify moves it to LoginState or RegistrationState, both carrying the email, and cachePassword
 * and cacheName write into those state objects in place. Each request first clears the shared
 * compositeDisposable, so a newer request cancels an older one that is still running. Results are
 * observed on the main thread, because LiveData's value setter must be called there.
 */
package co.solrodor.android.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.solrodor.android.R
import co.solrodor.android.analytics.events.datacollection.VerifyEmail
import co.solrodor.android.network.API.ApiErrorCode
import co.solrodor.android.network.API.ErrorResponseContent
import co.solrodor.android.network.BackendException
import co.solrodor.android.network.MirrorHttpException
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.EmailValidator
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.withNewlines
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

class AuthViewModel @Inject constructor(
    val userRepository: UserRepository,
    val resources: StringResourceResolver,
    private val emailValidator: EmailValidator,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * The mutable holder stays private; observers see only the read-only authResponse.
     */
    private val authResponseInternal = MutableLiveData<AuthViewState>()
    val authResponse: LiveData<AuthViewState> = authResponseInternal

    /**
     * Holds at most one running request at a time, because each action clears it before adding;
     * onCleared disposes it.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // Observers therefore receive VerifyState as soon as they subscribe.
        updateState(AuthViewState.VerifyState)
    }

    /**
     * <p>
     *  Modify the view state
     *
     * @param state the state to display
     */
    fun updateState(state: AuthViewState) {
        authResponseInternal.value = state
    }

    /**
     * <p>
     *   Verify the existence of an account
     *
     * @param email string containing the user's email
     */
    fun verify(email: String) {
        val cleanedUpEmail = email.trim()
        if (!emailValidator.isValidEmail(cleanedUpEmail)) {
            authResponseInternal.value = AuthViewState.InvalidEmailState
            return
        }
        // The event is tracked only for emails that pass validation.
        analyticsManager.track(VerifyEmail(cleanedUpEmail))

        compositeDisposable.clear()
        compositeDisposable.add(userRepository.verify(cleanedUpEmail)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("Verify Account success")
                // A success with null data emits nothing, so the previous state stays.
                it.data?.let { verifyResponse ->
                    if (verifyResponse.is_registered) {
                        authResponseInternal.value = AuthViewState.LoginState(cleanedUpEmail)
                    } else {
                        authResponseInternal.value = AuthViewState.RegistrationState(cleanedUpEmail)
                    }
                }
            }, {
                // Only a 404 HttpException counts as "email not found". Its error body is parsed
                // as ErrorResponseContent; a parse failure is logged and yields a null detail.
                if (it is HttpException && it.code() == 404) {
                    var detail = it.response()?.errorBody()?.string()?.let { errorJson ->
                        try {
                            Gson().fromJson(
                                errorJson,
                                ErrorResponseContent::class.java
                            )
                        } catch (e: Throwable) {
                            Timber.e(e, "Exception parsing error response content from $errorJson")
                            null
                        }
                    }?.description?.detail?.withNewlines()

                    // The legacy generic server text is replaced with null, so the state carries
                    // only a specific detail.
                    if (detail == LEGACY_EMAIL_NOT_FOUND_MESSAGE) {
                        detail = null
                    }

                    authResponseInternal.value = AuthViewState.EmailDoesNotExistState(detail)
                } else {
                    // Any other failure is shown as no connection. The log is skipped when a
                    // MirrorHttpException wraps an UnknownHostException, where the host could not
                    // be resolved.
                    authResponseInternal.value = AuthViewState.NoInternetConnection
                    if (!(it is MirrorHttpException && it.cause is UnknownHostException))
                        Timber.e(it, "Unexpected error verifying $cleanedUpEmail")
                }
            }))
    }

    /**
     * <p>
     *   Log in to the application
     *
     * @param email           string containing the account's email
     * @param password        string containing the user's password
     */
    fun login(email: String, password: String) {
        val cleanedUpEmail = email.trim()
        // The password is trimmed as well, so "  abc123 " is sent as "abc123", which passes the
        // length check at 6.
        val cleanedUpPassword = password.trim()
        if (!emailValidator.isValidEmail(cleanedUpEmail)) {
            authResponseInternal.value =
                AuthViewState.ErrorState(resources.getString(R.string.invalid_email_address))
            return
        }
        // The minimum is 6 characters after trimming: "12345" is rejected without a network call.
        if (cleanedUpPassword.length < 6) {
            authResponseInternal.value = AuthViewState.PasswordRequirementsNotMetState
            return
        }

        compositeDisposable.clear()
        compositeDisposable.add(
            userRepository.login(cleanedUpEmail, cleanedUpPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The outcome is read from userRepository.user, not from the emitted value; if
                    // user is null, no state is emitted. needsToFillInProfile is checked first, so
                    // a user who is also pending gets RegistrationSucceededState.
                    userRepository.user?.let { user ->
                        when {
                            user.needsToFillInProfile -> {
                                authResponseInternal.value =
                                    AuthViewState.RegistrationSucceededState
                            }
                            user.isPending -> {
                                authResponseInternal.value = AuthViewState.SurveyState
                            }
                            else -> {
                                authResponseInternal.value = AuthViewState.LoginSucceededState
                            }
                        }
                    }
                }, {
                    Timber.e(it)
                    // An expired subscription returns early with its own state. Every other
                    // LoginError becomes an ErrorState with text.
                    if (it is BackendException.LoginError) {
                        when (it.apiErrorCode) {
                            ApiErrorCode.EXPIRED_SUBSCRIPTION -> {
                                authResponseInternal.value =
                                    AuthViewState.LoginWithExpiredSubscription
                                return@subscribe
                            }
                        }
                        // Known codes use local strings and ignore the server message. Other codes
                        // use the exception message, or the generic title when that message is
                        // null.
                        it.message.let { errorMessage ->
                            val message =
                                when (it.apiErrorCode) {
                                    ApiErrorCode.INVALID_PASSWORD -> resources.getString(R.string.error_invalid_password)
                                    ApiErrorCode.USER_NOT_FOUND -> resources.getString(R.string.error_user_not_found)
                                    ApiErrorCode.TOO_MANY_FAILED_LOGIN_ATTEMPTS -> resources.getString(
                                        R.string.error_too_many_failed_login_attempts
                                    )
                                    else -> errorMessage
                                        ?: resources.getString(R.string.error_msg_title)
                                }
                            authResponseInternal.value = AuthViewState.ErrorState(message)
                        }
                    } else {
                        // Failures that are not LoginError always get the generic title.
                        authResponseInternal.value =
                            AuthViewState.ErrorState(resources.getString(R.string.error_msg_title))
                    }
                })
        )
    }

    /**
     * <p>Attempt user registration with given email, password, and friendly name
     * */
    fun register(email: String, password: String, name: String) {
        val cleanedUpEmail = email.trim()
        val cleanedUpPassword = password.trim()
        val cleanedUpName = name.trim()
        if (!emailValidator.isValidEmail(cleanedUpEmail)) {
            authResponseInternal.value =
                AuthViewState.ErrorState(resources.getString(R.string.invalid_email_address))
            return
        }
        if (cleanedUpPassword.length < 6) {
            authResponseInternal.value = AuthViewState.PasswordRequirementsNotMetState
            return
        }
        // Checks run in order (email, password, name), so only the first failure is shown. The
        // name must be 3 to 30 characters inclusive after trimming: "Al" fails, "Ali" passes.
        if (cleanedUpName.length in 3..30) {
            compositeDisposable.clear()
            compositeDisposable.add(
                userRepository.register(cleanedUpEmail, cleanedUpPassword, cleanedUpName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        authResponseInternal.value = AuthViewState.RegistrationSucceededState
                    }, {
                        Timber.e(it)
                        // Every registration error becomes the same state; details go only to the
                        // log.
                        authResponseInternal.value = AuthViewState.RegistrationFailureState
                    })
            )
        } else {
            authResponseInternal.value = AuthViewState.NameRequirementsNotMetState
        }
    }

    /**
     * <p>Initiate forgot password request
     * */
    fun forgotPassword(email: String) {
        val cleanedUpEmail = email.trim()
        // No email validation is done here. The request state is emitted before the call starts,
        // so the view sees it right away.
        authResponseInternal.value = AuthViewState.ForgotPasswordRequest
        compositeDisposable.clear()
        compositeDisposable.add(
            userRepository.forgotPassword(cleanedUpEmail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    authResponseInternal.value = AuthViewState.ForgotPasswordSucceededState
                }, {
                    Timber.e(it)
                    authResponseInternal.value = AuthViewState.ForgotPasswordFailureState
                })
        )
    }

    /**
     * <p> Caches the current password in the login or registration state
     * */
    fun cachePassword(currentPassword: String) {
        // The state object is changed in place without setting value again, so observers are not
        // notified. The password stays in the stored state and comes back with it when the state
        // is delivered again. In any other state, the call does nothing.
        when (authResponseInternal.value) {
            is AuthViewState.LoginState -> {
                (authResponseInternal.value as AuthViewState.LoginState).password = currentPassword
            }
            is AuthViewState.RegistrationState -> {
                (authResponseInternal.value as AuthViewState.RegistrationState).password =
                    currentPassword
            }
        }
    }

    /**
     * The name is cached only while in RegistrationState; the same in-place rule applies as for
     * cachePassword.
     */
    fun cacheName(currentName: String) {
        when (authResponseInternal.value) {
            is AuthViewState.RegistrationState -> {
                (authResponseInternal.value as AuthViewState.RegistrationState).name = currentName
            }
        }
    }

    /**
     * <p>
     *  cleans up the disposables
     */
    override fun onCleared() {
        // dispose, unlike clear, also makes the container dispose anything added later.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
