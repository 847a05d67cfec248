/*
 * ChallengeSpan is a Parcelable pair of expires and starts strings, written and read back in that
 * same order.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

data class ChallengeSpan(
        var expires: String,
        var starts: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(expires)
        writeString(starts)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChallengeSpan> {

            // Reads expires first to match writeToParcel; both reads use !! because neither field
            // can be null.
            override fun createFromParcel(parcel: Parcel): ChallengeSpan {
                return ChallengeSpan(
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChallengeSpan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
