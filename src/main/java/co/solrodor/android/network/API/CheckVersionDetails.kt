/*
 * Gson model of the version record inside a version check response. is_active arrives as a String,
 * not a Boolean.
 */
package co.solrodor.android.network.API

import com.google.gson.annotations.SerializedName

data class CheckVersionDetails(
    val name: String,
    val version: String,
    val url: String,
    val checksum: String,
    val modified: String,
    @SerializedName("is_active")
    val isActive: String,
    val lts: String
)
