/*
 * Pairs a tag title with a color string and parcels them in that order.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

data class TrainerTag(
        var title: String,
        var color: String) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(color)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TrainerTag> = object: Parcelable.Creator<TrainerTag> {
      override fun createFromParcel(source: Parcel): TrainerTag {
        // Both strings are read with !!, so a parcel holding null for either throws
        // NullPointerException instead of building a tag.
        return TrainerTag(
                source.readString()!!,
                source.readString()!!)
      }

      override fun newArray(size: Int): Array<TrainerTag?> {
        return arrayOfNulls(size)
      }
    }
  }
}
