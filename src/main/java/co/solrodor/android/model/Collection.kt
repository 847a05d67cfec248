/*
 * Collection is a Parcelable model whose writeToParcel and CREATOR share one field order, with a
 * presence int before the optional Image. The nullable strings description and backgroundColor
 * need no flag, as writeString and readString carry null themselves.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

data class Collection(
        var id: Int,
        var uuid: String,
        var name: String,
        var levelText: String,
        var description: String?,
        var workoutCount: Int,
        var image: Image?,
        val backgroundColor: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(id)
        writeString(uuid)
        writeString(name)
        writeString(levelText)
        writeString(description)
        writeInt(workoutCount)
        // Writes 1 then the Image fields inline, or a lone 0 when image is null.
        image?.let {
            writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: writeInt(0)
        writeString(backgroundColor)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Collection> {

            override fun createFromParcel(parcel: Parcel): Collection {
                // Reads must mirror the write order: uuid, name and levelText use !! since they
                // are never null, and the flag int decides whether Image.CREATOR consumes the next
                // fields.
                return Collection(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt(),
                        if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Collection?> {
                return arrayOfNulls(size)
            }
        }
    }
}
