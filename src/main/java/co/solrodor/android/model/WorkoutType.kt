/*
 * Lists the kinds of workout and parcels each one by its constant name, which CREATOR turns back
 * into a value with valueOf.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

enum class WorkoutType : Parcelable {
  ondemand,
  live,
  encore;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(name)
  }

  companion object CREATOR : Parcelable.Creator<WorkoutType> {
    /**
     * A null or unknown name throws, so renaming a constant breaks reading parcels that hold the
     * old name.
     */
    override fun createFromParcel(parcel: Parcel) =
      valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<WorkoutType?> {
      return arrayOfNulls(size)
    }

  }
}
