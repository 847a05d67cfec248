/*
 * Holds one emoji's id, image, optional name and optional legacy id, and can be passed through a
 * Parcel. writeToParcel and createFromParcel must keep the same field order: id, image, name, then
 * a presence flag.
 */
package co.solrodor.android.emoji

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.model.Image

data class EmojiDef(
    val id: Int,
    val image: Image,
    val name: String?,
    val legacyId: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EmojiDef> {
        override fun createFromParcel(parcel: Parcel): EmojiDef {
            return EmojiDef(
                parcel.readInt(),
                Image.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<EmojiDef?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        image.writeToParcel(parcel, 0)
        parcel.writeString(name)

        // For example, legacyId 7 writes 1 then 7, while null writes only 0.
        if (legacyId != null) {
            parcel.writeInt(1)
            parcel.writeInt(legacyId)
        } else {
            parcel.writeInt(0)
        }
    }
}
