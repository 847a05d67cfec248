package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The recap of a finished workout. caloricBurn may be null; a flag tells the reader whether it follows.
 */
data class Recap(val caloricBurn: Double?) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        caloricBurn?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Recap> {
        override fun createFromParcel(parcel: Parcel): Recap {
            return Recap(parcel)
        }

        override fun newArray(size: Int): Array<Recap?> {
            return arrayOfNulls(size)
        }
    }
}
