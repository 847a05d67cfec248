/*
 * Gson model of a version check reply, where forced_to_update maps onto required.
 */
package co.solrodor.android.network.API

import com.google.gson.annotations.SerializedName

data class CheckVersionResponse(
    @SerializedName("forced_to_update")
    val required: Boolean,
    val version: CheckVersionDetails
)
