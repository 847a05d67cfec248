package co.solrodor.android.filters.models.response

import android.os.Parcel
import android.os.Parcelable

/**
 * A coloured marker on a filter option; colorHex is a "#RRGGBB" string, or null for none.
 */
data class Tag(
    val colorHex: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(colorHex)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(source: Parcel): Tag {
                return Tag(source.readString())
            }

            override fun newArray(size: Int): Array<Tag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
