/*
 * Wraps one integer rating as a Parcelable, written and read back as a single int; no range is
 * checked, so any Int value passes through unchanged.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

data class TrainerRating(var rating: Int) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(rating)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TrainerRating> = object: Parcelable.Creator<TrainerRating> {
      override fun createFromParcel(source: Parcel): TrainerRating {
        return TrainerRating(source.readInt())
      }

      override fun newArray(size: Int): Array<TrainerRating?> {
        return arrayOfNulls(size)
      }
    }
  }
}
