/*
 * Models a notification sent by another user, mapped from Gson fields and passed between Android
 * components as a Parcel. getType classifies it by matching kind against each NotificationType
 * rawValue, and getCreatedAtDate turns created into a date through toDate. The parcel holds id,
 * sender, kind, payload, read flag, created and elapsedTime in that order, and the parcel
 * constructor reads them back in the same order.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

import co.solrodor.android.tabs.activities.model.SocialUser
import co.solrodor.android.util.toDate

import com.google.gson.annotations.SerializedName

import java.util.NoSuchElementException

import timber.log.Timber

data class Notification (
    val id: Int,
    @SerializedName("from_user")
    val fromUser: SocialUser,
    val kind: String,
    val payload: NotificationPayload,
    @SerializedName("is_read")
    var isRead: Boolean,
    var created: String,
    var elapsedTime: String = ""
) : Parcelable {

    /**
     * description is readable text for each type; rawValue is the string getType compares with
     * kind.
     */
    enum class NotificationType(val description: String, val rawValue: String) {
        PendingFriendRequest("Sent you a friend request", "friend_request_received"),
        AcceptedFriendRequest("Accepted your friend request", "friend_request_accepted"),
        NewComment("Commented on your activity", "activity_comment"),
        NewReaction("Reacted to your activity", "activity_reaction"),
        Unknown("", "")

    }

    fun getCreatedAtDate() = created.toDate()

    // Kinds without a matching type fall back to Unknown
    fun getType(): NotificationType {
        return try {
            // first throws NoSuchElementException when no rawValue equals kind, and the catch logs
            // it and returns Unknown. For example, a kind of "activity_reaction" returns
            // NewReaction, while an unlisted kind yields Unknown.
            NotificationType.values().first { notificationType ->
                notificationType.rawValue == kind
            }
        } catch (e: NoSuchElementException) {
            Timber.e(e)
            return NotificationType.Unknown
        }
    }

    /**
     * elapsedTime is parcelled too, so a value set after parsing survives the trip; each !!
     * expects the non-null string writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        SocialUser.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        NotificationPayload.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        fromUser.writeToParcel(parcel, 0)
        parcel.writeString(kind)
        payload.writeToParcel(parcel, 0)
        // Stored as 1 or 0 and decoded by checking the int against 0.
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeString(created)
        parcel.writeString(elapsedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

}
