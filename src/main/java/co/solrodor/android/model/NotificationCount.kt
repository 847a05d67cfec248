package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/// Used to describe the number of notifications and pending friend requests a user has.
data class NotificationCount(
        /// The number of pending friend requests the user has.
        @SerializedName("pending_friend_requests")
        val friendRequests: Int,
        /// The number of notifications the user has.
        val notifications: Int) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes: friendRequests, then notifications. Both are
     * plain ints, so swapping the order on one side silently exchanges the two counts instead of
     * failing.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(friendRequests)
        parcel.writeInt(notifications)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationCount> {
            override fun createFromParcel(parcel: Parcel): NotificationCount {
                return NotificationCount(parcel)
            }

            override fun newArray(size: Int): Array<NotificationCount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
