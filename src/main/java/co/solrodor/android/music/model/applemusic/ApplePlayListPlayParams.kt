/*
 * Holds a playlist's play parameters as three strings, of which only globalId may be null, and
 * copies them into a Parcel in the order id, globalId, kind.
 */
package co.solrodor.android.music.model.applemusic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplePlayListPlayParams(val id: String, @SerializedName("globalId") val globalId: String?, val kind: String) : Parcelable {
    /**
     * globalId has no !! because writeString accepts null and readString hands it back as null; a
     * null read for id or kind throws instead.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(globalId)
        parcel.writeString(kind)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplePlayListPlayParams> {
        override fun createFromParcel(parcel: Parcel): ApplePlayListPlayParams {
            return ApplePlayListPlayParams(parcel)
        }

        override fun newArray(size: Int): Array<ApplePlayListPlayParams?> {
            return arrayOfNulls(size)
        }
    }
}
