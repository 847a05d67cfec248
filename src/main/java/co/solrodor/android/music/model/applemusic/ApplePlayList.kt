/*
 * Holds one playlist entry and copies it into an Android Parcel field by field, handing the
 * attributes and id to their own parcel methods. Writing and reading must follow the same order:
 * attributes, href, id, then type.
 */
package co.solrodor.android.music.model.applemusic

import android.os.Parcel
import android.os.Parcelable

data class ApplePlayList(
    val attributes: ApplePlayListAttributes,
    val href: String,
    val id: ApplePlaylistId,
    val type: String
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel wrote, so moving a field in one place means moving
     * it in the other; a null href or type read here throws through the !! check.
     */
    constructor(parcel: Parcel) : this(
        ApplePlayListAttributes.createFromParcel(parcel),
        parcel.readString()!!,
        ApplePlaylistId.createFromParcel(parcel),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        attributes.writeToParcel(parcel, 0)
        parcel.writeString(href)
        id.writeToParcel(parcel, 0)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplePlayList> {
        override fun createFromParcel(parcel: Parcel): ApplePlayList {
            return ApplePlayList(parcel)
        }

        override fun newArray(size: Int): Array<ApplePlayList?> {
            return arrayOfNulls(size)
        }
    }
}
