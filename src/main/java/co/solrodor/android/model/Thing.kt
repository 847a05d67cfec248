/*
 * Holds a named link with an optional image and deeplink. Gson fills it from JSON, taking id from
 * the "uuid" key, and it is passed around as a Parcelable, so writeToParcel and CREATOR must keep
 * the same field order.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Thing
 *
 * A Thing can represent a gear item, a jam or a like of a trainer
 * @param url link of the thing
 */
data class Thing(
        @SerializedName("uuid") var id: String?,
        var name: String,
        var url: String,
        var image: Image?,
        val deeplink: String? = null):
    Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(name)
    dest.writeString(url)
    val currentImage = image
    // A 1 or 0 flag goes before the image, so the reader knows whether to call Image.CREATOR or go
    // straight on to deeplink.
    if (currentImage != null) {
      dest.writeInt(1)
      currentImage.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(deeplink)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Thing> = object: Parcelable.Creator<Thing> {
      override fun createFromParcel(source: Parcel): Thing {
        // Fields are read back in write order; name and url use !!, so a parcel holding null there
        // throws NullPointerException.
        return Thing(
          source.readString(),
          source.readString()!!,
          source.readString()!!,
          if(source.readInt() != 0)Image.CREATOR.createFromParcel(source) else null,
          source.readString()
        )
      }

      override fun newArray(size: Int): Array<Thing?> {
        return arrayOfNulls(size)
      }
    }
  }
}
