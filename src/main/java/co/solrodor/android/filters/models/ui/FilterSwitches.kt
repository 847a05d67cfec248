/*
 * Holds three switch flags as Parcel ints: bookmarked and completed as 1 or 0, and the nullable
 * demo as a presence flag plus value, with CREATOR reading back that same layout.
 */
package co.solrodor.android.filters.models.ui

import android.os.Parcel
import android.os.Parcelable

class FilterSwitches(var bookmarked: Boolean, var completed: Boolean, var demo: Boolean?) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (bookmarked) 1 else 0)
        writeInt(if (completed) 1 else 0)
        // A non-null demo is written as a presence flag followed by its value
        writeInt(
            when {
                demo != null -> {
                    writeInt(1)
                    if (demo!!) 1 else 0
                }
                else -> 0
            }
        )
    }

    companion object CREATOR : Parcelable.Creator<FilterSwitches> {
        override fun createFromParcel(parcel: Parcel): FilterSwitches = with(parcel) {
            FilterSwitches(
                readInt() != 0,
                readInt() != 0,
                when {
                    // The first int is the presence flag, and a second int is read only when it is
                    // non-zero, so a null demo occupies a single int.
                    readInt() != 0 -> readInt() != 0
                    else -> null
                }
            )
        }

        override fun newArray(size: Int): Array<FilterSwitches?> = arrayOfNulls(size)
    }
}
