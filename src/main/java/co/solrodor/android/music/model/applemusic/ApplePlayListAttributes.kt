/*
 * Carries a playlist's name, optional artwork and play parameters, with Gson binding playParams by
 * the JSON name in SerializedName, and packs them into a Parcel. Only the artwork can be absent,
 * so only it is preceded by an int flag that tells the reader whether artwork data follows.
 */
package co.solrodor.android.music.model.applemusic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplePlayListAttributes(
        val name: String,
        val artwork: Artwork?,
        @SerializedName("playParams")
        val playParams: ApplePlayListPlayParams) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (artwork != null) {
            // A 1 means an Artwork block follows; a 0 ends this field, so createFromParcel goes
            // straight on to playParams.
            parcel.writeInt(1)
            artwork.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        playParams.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplePlayListAttributes> {
        override fun createFromParcel(parcel: Parcel): ApplePlayListAttributes {
            // Kotlin evaluates arguments left to right, so the reads run in written order: name,
            // the flag (plus the artwork when it is nonzero), then playParams.
            return ApplePlayListAttributes(
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) Artwork.createFromParcel(parcel) else null,
                    ApplePlayListPlayParams.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ApplePlayListAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
