/*
 * Bundles query items, a filter count, a clear-all flag and optional filter items and switches,
 * and flattens them into a Parcel. Fields are written in a fixed order, and each nullable part
 * gets a leading 1 or 0 presence flag, so createFromParcel must read in exactly the same sequence
 * or every later field shifts.
 */
package co.solrodor.android.filters.models.ui

import android.os.Parcel
import android.os.Parcelable

data class FilterResult(
    val queryItems: List<QueryItem>,
    val filterCount: Int,
    val clearAll: Boolean = false,
    val filterItems: MutableList<FilterItem>? = null,
    val switches: FilterSwitches? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(queryItems.size)

        for (item in queryItems) {
            // Query items go through writeParcelable, which records their class, unlike the inline
            // writes used for filter items and switches below.
            writeParcelable(item, flags)
        }

        writeInt(filterCount)
        writeInt(if (clearAll) 1 else 0)

        if (filterItems != null) {
            writeInt(1)
            writeInt(filterItems.size)
            for (item in filterItems) {
                item.writeToParcel(this, 0)
            }
        } else writeInt(0)

        if (switches != null) {
            writeInt(1)
            switches.writeToParcel(this, 0)
        } else writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<FilterResult> {

        override fun createFromParcel(parcel: Parcel): FilterResult = with(parcel) {
            val size = readInt()
            val queryItems = ArrayList<QueryItem>(size)
            var count = size
            while (count != 0) {
                // The class loader lets readParcelable resolve the recorded class, and the result
                // is then cast to QueryItem.
                queryItems.add(readParcelable(FilterResult::class.java.classLoader) as QueryItem)
                count--
            }
            val filterCount = readInt()
            // Any non-zero int reads back as true.
            val clearAll = readInt() != 0
            val filterItems: ArrayList<FilterItem>? = if (readInt() != 0) {
                // After the presence flag comes the list size; for example, flag 1 followed by 2
                // means two FilterItem records follow.
                var hasScannedInt = readInt()
                ArrayList<FilterItem>(hasScannedInt).apply {
                    while (hasScannedInt != 0) {
                        add(FilterItem.CREATOR.createFromParcel(this@with))
                        hasScannedInt--
                    }
                }
            } else
                null

            val switches: FilterSwitches? = if (readInt() != 0) {
                FilterSwitches.CREATOR.createFromParcel(this)
            } else
                null

            FilterResult(queryItems, filterCount, clearAll, filterItems, switches)
        }

        override fun newArray(size: Int): Array<FilterResult?> = arrayOfNulls(size)
    }
}
