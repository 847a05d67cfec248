/*
 * Wraps an optional image URL and parcels it as one string.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

/**
 * url may be null; writeString and readString carry that null through the parcel unchanged.
 */
data class MirrorImage ( val url : String? ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MirrorImage> {
        override fun createFromParcel(parcel: Parcel): MirrorImage {
            return MirrorImage(parcel)
        }

        override fun newArray(size: Int): Array<MirrorImage?> {
            return arrayOfNulls(size)
        }
    }

}
