/*
 * Defines the Disconnect and Cancel sheet choices, each with a title and color resource, and makes
 * them Parcelable by writing only the constant's name.
 */
package co.solrodor.android.music

import android.os.Parcel
import android.os.Parcelable

import co.solrodor.android.R
import co.solrodor.android.ui.SheetAction

enum class AudioConfirmationActions(override val titleRes: Int, override val colorRes: Int)
    : SheetAction {
    Disconnect(R.string.disconnect, R.color.black),
    Cancel(R.string.cancel, R.color.black);

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator: Parcelable.Creator<AudioConfirmationActions> {
        /**
         * Reads back the name that writeToParcel wrote; !! throws on a null string and valueOf
         * throws on a name that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): AudioConfirmationActions = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<AudioConfirmationActions?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AudioConfirmationActions> = Creator()
    }
}
