/*
 * Holds a specialty whose id is read from the JSON key "uuid". It is parceled as two strings
 * written and read in the same order.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Specialty(
    @SerializedName("uuid") var id: String,
    var name: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Specialty> {
            // A null string read back becomes empty instead of throwing.
            override fun createFromParcel(parcel: Parcel) =
                Specialty(parcel.readString() ?: "", parcel.readString() ?: "")
            override fun newArray(size: Int): Array<Specialty?> = arrayOfNulls(size)
        }
    }
}
