/*
 * Holds a JSON response envelope that Gson fills from snake_case keys such as raw_response and
 * error_short_code, and parses an error body into one.
 */
package co.solrodor.android.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class WrappedResponse<T> {
    var data: T? = null
    var message: String? = null
    @SerializedName("raw_response")
    var rawResponse: String? = null
    @SerializedName("error_short_code")
    var errorShortCode: String? = null
        protected set

    override fun toString(): String {
        return "WrappedResponse{" +
                "data=" + data +
                ", message='" + message + '\''.toString() +
                ", errorShortCode='" + errorShortCode + '\''.toString() +
                '}'.toString()
    }

    companion object {

        /**
         * Any Throwable thrown while Gson parses, such as for malformed JSON, is swallowed and
         * null is returned instead.
         */
        fun getErrorResponse(errorResponse: String?): WrappedResponse<*>? {
            try {
                return Gson().fromJson(errorResponse, WrappedResponse::class.java)
            } catch (ignore: Throwable) {
                return null
            }
        }
    }
}
