/*
 * Holds a genre entry parsed from JSON, with tab_image and count mapped to renamed fields, and
 * makes it Parcelable. Before its value, each nullable Image and the nullable total get a 1/0
 * presence flag. The write and read sides must therefore keep the same field order and flag
 * layout.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Genre(
    var uuid: String? = "",
    val type: String? = "genre",
    var id: Int,
    var name: String,
    var image: Image?,
    @SerializedName("tab_image")
    val tabImage: Image? = null,
    @SerializedName("count")
    val total: Int? = null,
    val route: String? = null,
) : Parcelable {
    /**
     * uuid, type and route are read with plain readString, which can return null. Only name is
     * forced non-null with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            Image.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            Image.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt()
        } else {
            null
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(type)
        parcel.writeInt(id)
        parcel.writeString(name)
        // image is a var, so Kotlin gives no smart cast after the null check, and the !! is needed
        // to call writeToParcel.
        if (image != null) {
            parcel.writeInt(1)
            image!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (tabImage != null) {
            parcel.writeInt(1)
            tabImage!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (total != null) {
            parcel.writeInt(1)
            parcel.writeInt(total!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(route)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Genre> {
        override fun createFromParcel(parcel: Parcel): Genre {
            return Genre(parcel)
        }

        override fun newArray(size: Int): Array<Genre?> {
            return arrayOfNulls(size)
        }
    }
}
