/*
 * Classifies Retrofit HTTP errors by status code and parses the error body with Gson. Both named
 * codes are 400 and the auth range covers every 4xx, so a 400 passes all three checks; the order
 * in which callers test them decides the branch.
 */
package co.solrodor.android.util

import co.solrodor.android.network.API.ErrorResponseContent
import co.solrodor.android.network.API.FieldValidationError
import com.google.gson.Gson
import java.io.IOException
import retrofit2.HttpException

private const val RESPONSE_CODE_HOUSEHOLD_ERROR = 400
private const val RESPONSE_CODE_VALIDATION_ERROR = 400
private val CLIENT_ERROR_RANGE = 400..499

fun HttpException.isValidationError() =
    this.code() == RESPONSE_CODE_VALIDATION_ERROR

fun HttpException.isAuthError() =
    this.code() in CLIENT_ERROR_RANGE

fun HttpException.isHouseholdError() =
    this.code() == RESPONSE_CODE_HOUSEHOLD_ERROR

@Throws(IOException::class)
fun HttpException.extractValidationErrors(): List<FieldValidationError>? {
    // An IOException while reading the body escapes, but a null body or unparsable JSON yields
    // null. The body can be consumed only once, so only one of these two extractors can read it
    // per exception.
    val content = this.response()?.errorBody()?.string()
    return runCatching {
        Gson().fromJson(content, ErrorResponseContent::class.java)?.description?.fieldValidationErrors
    }.getOrNull()
}

@Throws(IOException::class)
fun HttpException.extractError(): ErrorResponseContent? {
    val content = this.response()?.errorBody()?.string()
    return runCatching {
        Gson().fromJson(content, ErrorResponseContent::class.java)
    }.getOrNull()
}
