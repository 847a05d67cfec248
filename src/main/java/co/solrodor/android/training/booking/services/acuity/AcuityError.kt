package co.solrodor.android.training.booking.services.acuity

import co.solrodor.android.network.API.ErrorDescription

import com.google.gson.Gson

/**
 * Error body of a refused booking: {"errors": {"error_code": ...}}.
 */
data class AcuityError(val errors: ErrorDescription?) {

    companion object {
        // Null for null input and for any parse failure.
        fun getErrorResponse(errorResponse: String?): AcuityError? = try {
            Gson().fromJson(errorResponse, AcuityError::class.java)
        } catch (ignore: Throwable) {
            null
        }
    }
}
