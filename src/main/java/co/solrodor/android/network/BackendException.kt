/*
 * Typed failures for backend responses, each carrying a readable errorMessage; profile validation
 * failures form their own sealed branch, so callers can tell a display-name problem from a
 * location one.
 */
package co.solrodor.android.network

import co.solrodor.android.network.API.ApiErrorCode

sealed class BackendException(message: String? = null) : Exception(message) {
    open val errorMessage: String? = message

    class HouseholdError(override val errorMessage: String) : BackendException(errorMessage)
    class LoginError(errorMessage: String?, val apiErrorCode: ApiErrorCode?) : BackendException(errorMessage)

    sealed class ProfileValidationError(override val errorMessage: String) : BackendException(errorMessage) {
        class DisplayNameError(errorMessage: String) : ProfileValidationError(errorMessage)
        class LocationError(errorMessage: String) : ProfileValidationError(errorMessage)
    }
}
