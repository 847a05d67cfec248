/*
 * Holds a trainer's profile text, social handles, optional image and appointment link, read by
 * Gson (the link from "acuity_scheduling_link") and parcelled field by field. Every field is
 * nullable, but only the image needs a presence flag, because writeString and readString carry
 * null themselves.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * TrainerProfile
 *
 * @property acuitySchedulingLink appointment link
 */
data class TrainerProfile(
        var bio: String?,
        var image: Image?,
        var mantra: String?,
        var facebook: String?,
        var twitter: String?,
        var instagram: String?,
        @SerializedName("acuity_scheduling_link") var acuitySchedulingLink: String?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(bio)
    val currentImage = image
    // Flag 1 means Image fields follow and 0 means none; createFromParcel checks it before calling
    // Image.CREATOR.
    if (currentImage != null) {
      dest.writeInt(1)
      currentImage.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(mantra)
    dest.writeString(facebook)
    dest.writeString(twitter)
    dest.writeString(instagram)
    dest.writeString(acuitySchedulingLink)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TrainerProfile> = object: Parcelable.Creator<TrainerProfile> {
      override fun createFromParcel(source: Parcel): TrainerProfile {
        // Arguments are read in the exact order writeToParcel wrote them, so reordering either
        // side shifts every later field.
        return TrainerProfile(
            source.readString(),

            if (source.readInt() != 0)
              Image.CREATOR.createFromParcel(source)
            else
              null,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString())
      }

      override fun newArray(size: Int): Array<TrainerProfile?> {
        return arrayOfNulls(size)
      }
    }
  }

}
