package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The PubNub channel of a workout (JSON "pn_channel"): the channel name and the id of its owner.
 */
data class PubnubChannel(val name: String, val ownerId: String) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(ownerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PubnubChannel> {
        override fun createFromParcel(parcel: Parcel): PubnubChannel {
            return PubnubChannel(parcel)
        }

        override fun newArray(size: Int): Array<PubnubChannel?> {
            return arrayOfNulls(size)
        }
    }
}
