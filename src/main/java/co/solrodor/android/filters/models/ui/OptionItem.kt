/*
 * Describes an option with an id, title, optional image URL, tag and network, a level and a
 * mutable selected state, and flattens it into a Parcel. The two strings come first, then the
 * nullable image URL, then tag and network each behind a 1 or 0 presence flag, then level and
 * selection; createFromParcel must read in this exact order.
 */
package co.solrodor.android.filters.models.ui

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.filters.models.response.Tag
import co.solrodor.android.model.ContentNetwork

data class OptionItem(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val tag: Tag?,
    val network: ContentNetwork?,
    val level: Int,
    var selected: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        // writeString accepts null, so imageUrl needs no flag, while the readString()!! calls
        // below throw if id or title come back null.
        writeString(imageUrl)
        when {
            tag != null -> {
                writeInt(1)
                tag.writeToParcel(this, 0)
            }
            else -> writeInt(0)
        }
        if (network != null) {
            writeInt(1)
            network.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        writeInt(level)
        writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OptionItem> {

        override fun createFromParcel(parcel: Parcel): OptionItem = with(parcel) {
            OptionItem(
                readString()!!,
                readString()!!,
                readString(),
                if (readInt() != 0)
                    Tag.CREATOR.createFromParcel(this)
                else
                    null,
                if (readInt() != 0)
                    ContentNetwork.CREATOR.createFromParcel(this)
                else
                    null,
                readInt(),
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OptionItem?> = arrayOfNulls(size)
    }
}
