/*
 * Describes artwork with a required url and optional height and width, and parcels the url between
 * two flag-guarded ints. Each dimension takes one int when absent and two when present.
 */
package co.solrodor.android.music.model.applemusic

import android.os.Parcel
import android.os.Parcelable

data class Artwork(val height: Int?, val url: String, val width: Int?) : Parcelable {
    /**
     * Reads height, url and width in the order writeToParcel wrote them; each dimension's value is
     * read only when its flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null) {
    }

    /**
     * For example, height 300 with a null width writes 1, 300, the url, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (height != null) {
            parcel.writeInt(1)
            parcel.writeInt(height)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(url)
        if (width != null) {
            parcel.writeInt(1)
            parcel.writeInt(width)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Artwork> {
        override fun createFromParcel(parcel: Parcel): Artwork {
            return Artwork(parcel)
        }

        override fun newArray(size: Int): Array<Artwork?> {
            return arrayOfNulls(size)
        }
    }
}
