/*
 * Top-level error body. Its "errors" object is parsed into ErrorDescription and may be absent.
 */
package co.solrodor.android.network.API

import com.google.gson.annotations.SerializedName

data class ErrorResponseContent(@SerializedName("errors")
                                val description: ErrorDescription?)
