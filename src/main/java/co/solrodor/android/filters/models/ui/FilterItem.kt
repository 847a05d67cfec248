/*
 * Carries a filter title and its options through a Parcel: writeToParcel writes the title, the
 * option count, then each option inline, and CREATOR reads them back in that same order.
 */
package co.solrodor.android.filters.models.ui

import android.os.Parcel
import android.os.Parcelable

data class FilterItem(val title: String, val options: MutableList<OptionItem>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeInt(options.size)
        for (option in options) {
            option.writeToParcel(this, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterItem> {

        override fun createFromParcel(parcel: Parcel): FilterItem = with(parcel) {
            val title = readString()!!

            val optionCount = readInt()

            val options = ArrayList<OptionItem>(optionCount)

            var count = optionCount

            // With a written count of 3, this loop calls OptionItem's creator three times, each
            // call consuming one option's fields.
            while (count != 0) {
                options.add(OptionItem.CREATOR.createFromParcel(this))
                count--
            }

            FilterItem(title, options)
        }

        override fun newArray(size: Int): Array<FilterItem?> = arrayOfNulls(size)
    }
}
