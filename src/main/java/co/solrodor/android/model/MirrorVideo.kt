/*
 * Carries a video URL with its duration and download file size, parcelled as one string followed
 * by two longs.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

class MirrorVideo(
    val url: String,
    val duration: Long,
    val downloadFileSize: Long
) : Parcelable {
    /**
     * Reads url, duration and downloadFileSize in the order writeToParcel writes them; the !!
     * throws if no string is found where url is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeLong(duration)
        parcel.writeLong(downloadFileSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MirrorVideo> {
        override fun createFromParcel(parcel: Parcel): MirrorVideo {
            return MirrorVideo(parcel)
        }

        override fun newArray(size: Int): Array<MirrorVideo?> {
            return arrayOfNulls(size)
        }
    }
}
