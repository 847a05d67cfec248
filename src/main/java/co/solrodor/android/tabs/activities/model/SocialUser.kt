/*
 * Parcelable user with an id, a SocialProfile, an optional Image and a friend status string that
 * defaults to "NOT_FRIEND". The profile is written into the same parcel through SocialProfile's
 * own writer and CREATOR, and getFriendStatus turns the status string into a FriendStatus.
 */
package co.solrodor.android.tabs.activities.model

import android.os.Parcel
import android.os.Parcelable

import co.solrodor.android.model.Image

import timber.log.Timber

data class SocialUser(
  val id: Int,
  val profile: SocialProfile,
  val image: Image?,
  var status: String = FriendStatus.NOT_FRIEND.name
) : Parcelable {
  enum class FriendStatus { FRIEND, NOT_FRIEND, FRIEND_REQUESTED }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    profile.writeToParcel(parcel, 0)
    // A 1 or 0 flag goes before the image so createFromParcel knows whether Image data follows; on
    // read, any nonzero flag reads an Image.
    if (image != null) {
      parcel.writeInt(1)
      image.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(status)
  }

  // Unrecognised status values fall back to NOT_FRIEND
  fun getFriendStatus(): FriendStatus {
    return try {
      // Upper-casing lets a value such as "friend_requested" match FRIEND_REQUESTED.
      FriendStatus.valueOf(status.toUpperCase())
    } catch (e: IllegalArgumentException) {
      Timber.e(e)
      FriendStatus.NOT_FRIEND
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SocialUser> =
      object : Parcelable.Creator<SocialUser> {

        override fun createFromParcel(source: Parcel) =
          SocialUser(
              source.readInt(),
              SocialProfile.CREATOR.createFromParcel(source),
              if (source.readInt() != 0) Image.CREATOR.createFromParcel(source) else null,
              source.readString()!!
          )

        override fun newArray(size: Int): Array<SocialUser?> = arrayOfNulls(size)
      }
  }
}
