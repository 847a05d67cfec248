/*
 * Maps a response giving the display name and whether it changed.
 */
package co.solrodor.android.model

import com.google.gson.annotations.SerializedName

data class UsernameChangedResponse(@SerializedName("display_name") val username: String,
                                   @SerializedName("display_name_changed") val changed : Boolean)
