/*
 * Holds an optional list of playlists and carries it through a Parcel with the same layout as
 * ApplePlayListResponse. The element bytes come from ApplePlayList's own write method.
 */
package co.solrodor.android.music.model.applemusic

import android.os.Parcel
import android.os.Parcelable

data class ApplePlayListsResponse(val data: List<ApplePlayList>?) : Parcelable {
    // A presence flag, then the size, then each playlist in order
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) List(parcel.readInt()) { ApplePlayList.createFromParcel(parcel) } else null) {
    }

    /**
     * A null list writes a single 0 and nothing more; the constructor then skips the size read and
     * yields null, while an empty list writes 1 and 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (playList in data) {
                playList.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplePlayListsResponse> {
        override fun createFromParcel(parcel: Parcel): ApplePlayListsResponse {
            return ApplePlayListsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ApplePlayListsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
