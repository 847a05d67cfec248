/*
 * Broadcast is a Parcelable model whose id comes from the JSON key "uuid" and whose times stay
 * strings until read as dates. writeToParcel and CREATOR must keep one field order, since a Parcel
 * has no field names.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.util.toDate
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Broadcast(
        @SerializedName("uuid")
        var id: String,
        var isBookmarked: Boolean?,
        var startsAt: String?,
        var endsAt: String?,
        val video_url: String?,
        val preroll: MirrorVideo?
) : Parcelable {

    /**
     * Parsed again on every read, not cached.
     */
    val startsAtDate: Date?
        get() = startsAt.toDate()

    val endsAtDate: Date?
        get() = endsAt.toDate()

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        // A nullable Boolean becomes a presence int then a value int: null writes 0, false writes
        // 1 then 0, true writes 1 then 1.
        isBookmarked?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        writeString(startsAt)
        writeString(endsAt)
        writeString(video_url)
        preroll?.let {
            writeInt(1)
            // The preroll's fields follow its flag inline, so MirrorVideo.CREATOR reads them
            // straight from this parcel.
            it.writeToParcel(parcel, 0)
        } ?: writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Broadcast> {

            override fun createFromParcel(parcel: Parcel): Broadcast {
                return Broadcast(
                        parcel.readString()!!,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) MirrorVideo.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<Broadcast?> {
                return arrayOfNulls(size)
            }
        }
    }
}
