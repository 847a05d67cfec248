/*
 * Converts raw throwables from backend calls into typed BackendException subclasses, with one
 * function per failure category. Each function first checks that the throwable is a Retrofit
 * HttpException of its category, then reads error details from the response. It returns a typed
 * exception only when those details are present. In every other case the original throwable comes
 * back unchanged, so callers can pass any error through without a type check.
 */
package co.solrodor.android.network

import co.solrodor.android.network.API.ApiErrorCode
import co.solrodor.android.util.extractError
import co.solrodor.android.util.extractValidationErrors
import co.solrodor.android.util.isAuthError
import co.solrodor.android.util.isHouseholdError
import co.solrodor.android.util.isValidationError

import java.io.IOException

import retrofit2.HttpException

object BackendExceptionFactory {
    @Throws(IOException::class)
    fun extractBackendProfileValidationError(
        throwable: Throwable
    ): Throwable {
        if (throwable is HttpException && throwable.isValidationError()) {
            // A null list of validation errors, or one naming neither field, leaves the original
            // throwable as the result.
            throwable.extractValidationErrors()?.let {
                val displayNameError = it.firstOrNull { error ->
                    error.field == "display_name"
                }?.detail
                val locationError = it.firstOrNull { error ->
                    error.field == "location"
                }?.detail

                // When both fields have errors, only the display name one is reported; for
                // example, errors on location and display_name yield DisplayNameError.
                return when {
                    displayNameError != null -> BackendException.ProfileValidationError.DisplayNameError(
                        displayNameError
                    )
                    locationError != null -> BackendException.ProfileValidationError.LocationError(
                        locationError
                    )
                    else -> throwable
                }
            } ?: return throwable
        } else {
            return throwable
        }
    }

    @Throws(IOException::class)
    fun extractBackendLoginError(
        throwable: Throwable
    ): Throwable {
        if (throwable is HttpException && throwable.isAuthError()) {
            val backendError = throwable.extractError()
            val description = backendError?.description

            // Both the error body and its description must be present; an error body without a
            // description is returned as the raw HttpException rather than as a LoginError with no
            // detail.
            return if (backendError != null && description != null) {
                BackendException.LoginError(
                    description.detail,
                    ApiErrorCode.getEnumValue(description.errorCode)
                )
            } else {
                throwable
            }
        } else {
            return throwable
        }
    }

    @Throws(IOException::class)
    fun extractHouseholdError(
        throwable: Throwable
    ): Throwable {

        // Only the detail text is needed here, and a missing detail also falls back to the
        // original throwable.
        return if (throwable is HttpException && throwable.isHouseholdError()) {
            val error = throwable.extractError()?.description?.detail
            if (error != null) {
                BackendException.HouseholdError(error)
            } else {
                throwable
            }
        } else {
            throwable
        }
    }

}
