/*
 * Carries a Mirror's name and candidate addresses through an Android Parcel, writing both fields
 * in a fixed order that Creator reads back the same way.
 */
package co.solrodor.android.ble

import android.os.Parcel
import android.os.Parcelable

data class MirrorBleInfo(
    val name: String,
    val possibleAddresses: List<String>,
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MirrorBleInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeStringList(possibleAddresses)
    }

    class Creator: Parcelable.Creator<MirrorBleInfo> {
        override fun createFromParcel(parcel: Parcel): MirrorBleInfo {
            // Reads must follow writeToParcel's order; a null string or list throws here through
            // the !! operator.
            return MirrorBleInfo(parcel.readString()!!, parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<MirrorBleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
