/*
 * Lets a Wi-Fi SSID travel between Android components as a Parcelable; CREATOR rebuilds it by
 * reading back the one string writeToParcel wrote.
 */
package co.solrodor.android.oobe.models

import android.os.Parcel
import android.os.Parcelable

data class MirrorAPData(val ssid: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MirrorAPData> {
        /**
         * A null string in the parcel makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel) =
                MirrorAPData(parcel.readString()!!)

        override fun newArray(size: Int): Array<MirrorAPData?> {
            return arrayOfNulls(size)
        }
    }
}
