/*
 * Holds a trailer video's url and duration, filled by Gson from the exposed "url" and "duration"
 * keys and parcelled as a string followed by an int.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Trailer
 *
 * @param url The trailer video url
 * @param duration The duration of the trailer video
 */
data class Trailer(
    @SerializedName("url")
    @Expose
    var url: String,
    @SerializedName("duration")
    @Expose
    var duration: Int) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(url)
    dest.writeInt(duration)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Trailer> = object: Parcelable.Creator<Trailer> {
      // Reads url then duration, matching writeToParcel; a null url in the parcel fails the !!
      // with NullPointerException.
      override fun createFromParcel(source: Parcel): Trailer {
        return Trailer(
          source.readString()!!,
          source.readInt())
      }
      override fun newArray(size: Int): Array<Trailer?> = arrayOfNulls(size)
    }
  }
}
