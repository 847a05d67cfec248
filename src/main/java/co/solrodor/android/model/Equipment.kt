/*
 * Equipment carries an id, which Gson reads from the JSON key "uuid", along with a name and an
 * Image, and can be passed in a Parcel. writeToParcel writes the id, then the name, then the
 * image's own fields, and CREATOR reads them back in that same order.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Equipment(
    @SerializedName("uuid")
    var id: String,
    var name: String,
    var image: Image
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Equipment> = object : Parcelable.Creator<Equipment> {
            override fun createFromParcel(parcel: Parcel): Equipment {
                // Image.CREATOR reads straight from the current parcel position, so the image has
                // to stay last on both sides.
                return Equipment(parcel.readString()!!, parcel.readString()!!, Image.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Equipment?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        image.writeToParcel(parcel, 0)
    }
}
