/*
 * Carries a program, with its equipment list and image, across a Parcel. writeToParcel writes the
 * scalar fields first. The equipment follows as a presence marker, a count and each item, then the
 * image behind its own marker, then the background colour. The private constructor, used by
 * CREATOR, reads the fields in that same order.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

/// Represents a program.
data class Program(
        /// Unique identifier for the program.
        var id: Int,
        var uuid: String,
        /// Name for the program.
        var name: String,
        /// String description to be displayed next to a level icon.
        var levelText: String,
        /// String description of the program duration.
        var durationText: String,
        /// Longer description of the program.
        var description: String?,
        val equipment: MutableList<Equipment>? = null,
        var image: Image?,
        val backgroundColor: String?
) : Parcelable {

    /**
     * The four non-null strings are read with !!, so reading throws if the Parcel gives back null
     * where one of them was written.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() != 0) {
                (0 until parcel.readInt()).map { Equipment.CREATOR.createFromParcel(parcel) }.toMutableList()
            } else
                null,
            if (parcel.readInt() != 0) {
                Image.CREATOR.createFromParcel(parcel)
            } else
                null,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(levelText)
        parcel.writeString(durationText)
        parcel.writeString(description)
        if (equipment != null) {
            parcel.writeInt(1)
            // A list of two items writes 1, 2 and then both records. An empty list writes 1, 0 and
            // reads back as an empty list, not null. A null list writes only 0.
            parcel.writeInt(equipment.count())

            for (_equipment in equipment) {
                _equipment.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (image != null) {
            parcel.writeInt(1)
            // image is a var, so Kotlin cannot smart cast it after the null check and needs !!
            // here.
            image!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Program> {
            override fun createFromParcel(parcel: Parcel): Program {
                return Program(parcel)
            }

            override fun newArray(size: Int): Array<Program?> {
                return arrayOfNulls(size)
            }
        }
    }
}
