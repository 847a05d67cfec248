/*
 * Two choices on a confirmation sheet, each giving a title string and a colour resource and able
 * to travel through a Parcel. Disconnect carries the device it refers to, while Cancel is a
 * stateless singleton.
 */
package co.solrodor.android.hr

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.R
import co.solrodor.android.ui.SheetAction

sealed class HRConfirmationActions : SheetAction {

    data class Disconnect(val device: HRDeviceItem) : HRConfirmationActions(), Parcelable {

        override val titleRes: Int
            get() = R.string.disconnect
        override val colorRes: Int
            get() = R.color.black

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the device is stored, written with its class name so that the matching device
            // subclass creator rebuilds it.
            parcel.writeParcelable(device, flags)
        }

        companion object CREATOR : Parcelable.Creator<Disconnect> {
            /**
             * Reads the device back with this class's loader; a null device fails the non-null
             * assertion and throws.
             */
            override fun createFromParcel(parcel: Parcel): Disconnect =
                    Disconnect(parcel.readParcelable<HRDeviceItem>(Disconnect::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<Disconnect?> = arrayOfNulls(size)
        }
    }

    object Cancel : HRConfirmationActions() {

        override val titleRes: Int
            get() = R.string.cancel
        override val colorRes: Int
            get() = R.color.black

        override fun describeContents(): Int = 0

        // Only a presence marker is written; reading restores the singleton.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cancel> = object : Parcelable.Creator<Cancel> {
            override fun createFromParcel(parcel: Parcel): Cancel? =
                    if (parcel.readInt() != 0) Cancel else null

            override fun newArray(size: Int): Array<Cancel?> = arrayOfNulls(size)
        }
    }
}
