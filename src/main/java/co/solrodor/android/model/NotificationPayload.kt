/*
 * Packs a notification payload into a Parcel and rebuilds it from one. writeToParcel writes the
 * fields in a fixed order and puts a 1 or 0 marker before each nullable Int and before the emoji.
 * The private constructor, reached through CREATOR, reads the same sequence back, so the two sides
 * must change together.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

import co.solrodor.android.emoji.EmojiDef

import com.google.gson.annotations.SerializedName

/// Payload used to describe a notification.
data class NotificationPayload(
        /// Activity ID associated with the notification (optional).
        val activityId: Int? = null,
        /// Text content of the notification.
        val text: String? = null,
        /// Emoji attached to the notification.
        val emoji: EmojiDef? = null,
        /// Comment ID associated with the notification (optional).
        @SerializedName("comment_id")
        val commentId: Int? = null) : Parcelable {

    /**
     * Arguments are read in the order writeToParcel writes them; for example, a null activityId
     * and a commentId of 7 arrive as 0, the text, the emoji marker and its data, then 1 and 7.
     */
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0)
                parcel.readInt()
            else
                null,
            parcel.readString(),
            if (parcel.readInt() != 0)
                EmojiDef.CREATOR.createFromParcel(parcel)
            else
                null,
            if (parcel.readInt() != 0)
                parcel.readInt()
            else
                null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // activityId value
        if (activityId != null) {
            parcel.writeInt(1)
            parcel.writeInt(activityId)
        } else
            parcel.writeInt(0)

        // text value
        parcel.writeString(text)

        // emoji value
        if (emoji != null) {
            parcel.writeInt(1)
            // The emoji's own fields are written inline right after its marker, and
            // EmojiDef.CREATOR reads them back from that position.
            emoji.writeToParcel(parcel, 0)
        } else
            parcel.writeInt(0)

        // comment ID value
        if (commentId != null) {
            parcel.writeInt(1)
            parcel.writeInt(commentId)
        } else
            parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationPayload> {
            override fun createFromParcel(parcel: Parcel): NotificationPayload {
                return NotificationPayload(parcel)
            }

            override fun newArray(size: Int): Array<NotificationPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
