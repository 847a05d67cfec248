/*
 * Holds an invited email address and the optional acceptance date, and flattens both into a Parcel
 * in a fixed order so Android can pass the invite between components.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Invite(
    var email: String,
    var acceptedOn: Date?
) : Parcelable {
    /**
     * Reads back in writeToParcel's order; a null acceptedOn round-trips as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as Date?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeSerializable(acceptedOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Invite> {
        override fun createFromParcel(parcel: Parcel): Invite {
            return Invite(parcel)
        }

        override fun newArray(size: Int): Array<Invite?> {
            return arrayOfNulls(size)
        }
    }
}
