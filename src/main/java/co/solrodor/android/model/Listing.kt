/*
 * Describes a workout listing and converts it to and from a Parcel. Nullable fields are written
 * behind a 1 or 0 presence flag, and nested Broadcast and Template objects write their fields
 * inline, so the parcel constructor must read exactly the sequence writeToParcel produces.
 * isAvailable is worked out from the broadcast's end date, not stored.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Listing(
    @SerializedName("uuid") var id: String,
    @SerializedName("id") var rawId: Int,
    var broadcast: Broadcast?,
    var sortDate: String,
    var template: Template,
    var type: WorkoutType,
    var isBookmarked: Boolean?,
    var featured: Boolean?
) : Parcelable {
    /**
     * Each Boolean? takes two ints, a presence flag and then 1 or 0, so false reads as 1,0 and
     * null as a single 0. The type name is passed to valueOf, which throws if no constant has that
     * name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() != 0) Broadcast.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!,
        Template.CREATOR.createFromParcel(parcel),
        WorkoutType.valueOf(parcel.readString() ?: ""),
        kotlin.run { if (parcel.readInt() != 0) (parcel.readInt() != 0) else null },
        kotlin.run { if (parcel.readInt() != 0) (parcel.readInt() != 0) else null }

    )

    /**
     * True while now is before the broadcast's end; with no broadcast or no end date the listing
     * counts as available.
     */
    val isAvailable: Boolean
        get() = broadcast?.endsAtDate?.let { endDate ->
            return@let Date().before(endDate)
        } ?: true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(rawId)
        broadcast?.let { broadcastDest ->
            parcel.writeInt(1)
            broadcastDest.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(sortDate)
        template.writeToParcel(parcel, 0)
        parcel.writeString(type.name)
        isBookmarked?.let { isBookmarkedDest ->
            parcel.writeInt(1)
            parcel.writeInt(when (isBookmarkedDest) {
                true -> 1
                false -> 0
            })
        } ?: run { parcel.writeInt(0) }
        featured?.let { featuredDest ->
            parcel.writeInt(1)
            parcel.writeInt(when (featuredDest) {
                true -> 1
                false -> 0
            })
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Listing> {
        override fun createFromParcel(parcel: Parcel): Listing {
            return Listing(parcel)
        }

        override fun newArray(size: Int): Array<Listing?> {
            return arrayOfNulls(size)
        }
    }
}
