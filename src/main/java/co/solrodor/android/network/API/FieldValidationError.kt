/*
 * One validation failure, naming the offending input field along with an optional message and
 * error code.
 */
package co.solrodor.android.network.API

import com.google.gson.annotations.SerializedName

data class FieldValidationError(val field: String, val detail: String?,
                                @SerializedName("error_code")
                                val errorCode: String?)
