/*
 * Wraps a non-null playlist id string and parcels it as one string with no presence flag.
 */
package co.solrodor.android.music.model.applemusic

import android.os.Parcel
import android.os.Parcelable

data class ApplePlaylistId(val id: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplePlaylistId> {
        override fun createFromParcel(parcel: Parcel): ApplePlaylistId {
            // The !! throws if the parcel holds a null string at this position.
            return ApplePlaylistId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ApplePlaylistId?> {
            return arrayOfNulls(size)
        }
    }
}
