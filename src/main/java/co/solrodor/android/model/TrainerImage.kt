/*
 * Wraps a single non-null Image so it can be parcelled. writeToParcel and CREATOR hand the parcel
 * straight to Image and add no flag or field of their own.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

data class TrainerImage(var image: Image) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    image.writeToParcel(dest, 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TrainerImage> = object: Parcelable.Creator<TrainerImage> {
      override fun createFromParcel(source: Parcel): TrainerImage {
        return TrainerImage(
            Image.CREATOR.createFromParcel(source))
      }

      override fun newArray(size: Int): Array<TrainerImage?> {
        return arrayOfNulls(size)
      }
    }
  }
}
