/*
 * Carries a song's artist, album and title as an immutable value that Android can write into a
 * Parcel and rebuild from one through the CREATOR factory.
 */
package co.solrodor.android.music

import android.os.Parcel
import android.os.Parcelable

data class Song(val artist: String, val album: String, val title: String) : Parcelable {

    /**
     * Reads the three strings in the same order writeToParcel wrote them; a null string makes !!
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(artist)
        parcel.writeString(album)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Song> {
            override fun createFromParcel(parcel: Parcel): Song {
                return Song(parcel)
            }

            override fun newArray(size: Int): Array<Song?> {
                return arrayOfNulls(size)
            }
        }
    }
}
