/*
 * Comment is a Parcelable wrapper around one text string, written alone and read back by CREATOR.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

data class Comment(
        var text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Comment> {

            // text is non-null when written, so the !! on readString holds for parcels this class
            // wrote.
            override fun createFromParcel(parcel: Parcel): Comment {
                return Comment(
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Comment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
