/*
 * Gson model of the server's error body: an optional message, an optional error code string, and
 * the per-field validation errors read from "data".
 */
package co.solrodor.android.network.API

import com.google.gson.annotations.SerializedName

data class ErrorDescription(val detail: String?,
                            @SerializedName("error_code")
                            val errorCode: String?,
                            @SerializedName("data")
                            val fieldValidationErrors: List<FieldValidationError>)
