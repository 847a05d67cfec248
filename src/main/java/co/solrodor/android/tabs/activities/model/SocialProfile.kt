/*
 * Parcelable profile with a location and a username, which Gson fills from the JSON "display_name"
 * key. writeToParcel writes location then username, and CREATOR reads them back in that same
 * order, so both sides must change together.
 */
package co.solrodor.android.tabs.activities.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SocialProfile(
  var location: String?,
  @SerializedName("display_name") var username: String?
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(location)
    parcel.writeString(username)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SocialProfile> =
      object : Parcelable.Creator<SocialProfile> {
        override fun createFromParcel(source: Parcel): SocialProfile =
          SocialProfile(source.readString(), source.readString())
        override fun newArray(size: Int): Array<SocialProfile?> = arrayOfNulls(size)
      }
  }
}
