/*
 * Parcelable friend request from a sender; createdOn is read from the JSON key created, and
 * acceptedOn and rejectedOn may be null.
 */
package co.solrodor.android.tabs.activities.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FriendRequest(
        val id: Int,
        val sender: SocialUser,
        @SerializedName("created")
        val createdOn: String,
        val acceptedOn: String?,
        val rejectedOn: String?
) : Parcelable
