/*
 * Carries one gallery item's display data: texts, colours, level, an optional equipment list and a
 * workout count. It also lets Android flatten the item into a Parcel and rebuild it. A Parcel
 * stores values without names, so writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. The platform uses the CREATOR companion to rebuild single instances
 * and to allocate typed arrays.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

class GalleryUI(
    val id: Int,
    val uuid: String,
    val imageUrl: String?,
    val title: String,
    val subTitle: String,
    val level: String,
    val bgColor:String?,
    val titleColor: Int,
    val subtitleColor: Int,
    val description: String?,
    val equipments: List<Equipment>? = null,
    val workoutCount: Int = 0
) : Parcelable {
    /**
     * Reads fields back in the exact order writeToParcel wrote them. Each !! throws if a String
     * that must be non-null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        // A non-zero marker is followed by the item count and the items
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            // Pre-sizes the list with the written count. A count of 0 gives an empty list, which
            // stays distinct from the null branch.
            val list: ArrayList<Equipment> = ArrayList(size)
            repeat(size) {
                Equipment.CREATOR.createFromParcel(parcel).let {
                    list.add(it)
                }
            }
            list
        } else {
            null
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(uuid)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(level)
        parcel.writeString(bgColor)
        parcel.writeInt(titleColor)
        parcel.writeInt(subtitleColor)
        parcel.writeString(description)
        // Writes 1, then the size, then each item, or writes only 0. For example, two items give
        // 1, 2, item, item, and an empty list gives 1, 0, so it comes back empty rather than null.
        if (equipments != null) {
            parcel.writeInt(1)
            parcel.writeInt(equipments.size)
            equipments.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else parcel.writeInt(0)
        // Written last, after the list, to match the final readInt in the constructor.
        parcel.writeInt(workoutCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalleryUI> {
        override fun createFromParcel(parcel: Parcel): GalleryUI {
            return GalleryUI(parcel)
        }

        override fun newArray(size: Int): Array<GalleryUI?> {
            return arrayOfNulls(size)
        }
    }
}
