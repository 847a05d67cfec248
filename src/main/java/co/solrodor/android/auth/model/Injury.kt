/*
 * Holds one injury entry and lets Android pass it between components as a Parcel by writing its
 * three fields in a fixed order and rebuilding them in that same order. Parcel-based
 * reconstruction goes through CREATOR.
 */
package co.solrodor.android.auth.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Representation of an injury entry, made up of its uuid,
 * name and last modified date.
 */
data class Injury(
    var uuid: String,
    var name: String,
    var modified: Date
) : Parcelable {

    /**
     * Reads in the order writeToParcel wrote. The !! makes a missing string throw rather than
     * produce an Injury with null fields.
     */
    constructor(parcel: Parcel) : this(
        uuid = parcel.readString()!!,
        name = parcel.readString()!!,
        modified = parcel.readSerializable() as Date
    )

    /**
     * Date travels as a Serializable, so the constructor must cast it back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeSerializable(modified)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Injury> {
        override fun createFromParcel(parcel: Parcel): Injury {
            return Injury(parcel)
        }

        override fun newArray(size: Int): Array<Injury?> {
            return arrayOfNulls(size)
        }
    }
}
