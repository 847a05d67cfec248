package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An image served by the backend: its url and the backend's label for it (imageType, for example
 * "default image" for a placeholder avatar). Both may be null and survive parceling.
 */
data class Image(val url: String?, val imageType: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(imageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
