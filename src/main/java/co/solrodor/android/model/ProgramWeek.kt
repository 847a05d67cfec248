package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

/// Represents a week within a program.
data class ProgramWeek (
        /// Unique identifier for the week.
        val id: Int,
        /// Position of the week within a program relative to other weeks.
        val position: Int?,
        /// String description of the week.
        val description: String?,
        /// Listings used in the week
        val listings: List<Listing>
) : Parcelable {

    /**
     * Only position has a presence flag. Listings is non-null, so it has just a count followed by
     * that many Listing records.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            if (parcel.readInt() != 0)
                parcel.readInt()
            else
                null,
            parcel.readString(),
            (0 until parcel.readInt()).map { Listing.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)

        // position value
        if (position != null) {
            parcel.writeInt(1)
            parcel.writeInt(position)
        } else
            parcel.writeInt(0)

        parcel.writeString(description)
        // Three listings write 3, then three records, and the reader reads exactly that many. An
        // empty list writes 0 and reads back as an empty list.
        parcel.writeInt(listings.count())

        for (listing in listings) {
            listing.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProgramWeek> {
            override fun createFromParcel(parcel: Parcel): ProgramWeek {
                return ProgramWeek(parcel)
            }

            override fun newArray(size: Int): Array<ProgramWeek?> {
                return arrayOfNulls(size)
            }
        }
    }
}
