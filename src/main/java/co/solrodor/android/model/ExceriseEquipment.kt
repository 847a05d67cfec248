/*
 * ExceriseEquipment parcels a piece of equipment with its uuid, its name, two optional
 * MirrorImages and an optional modification Date. writeToParcel and CREATOR follow one shared
 * field order. Each nullable image is preceded by an int flag that tells the reader whether image
 * fields follow.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ExceriseEquipment(
    internal var uuid: String,
    internal var name: String,
    internal var image: MirrorImage?,
    internal var icon: MirrorImage?,
    internal var modified: Date?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExceriseEquipment> = object : Parcelable.Creator<ExceriseEquipment> {
            override fun createFromParcel(`in`: Parcel): ExceriseEquipment {
                // Kotlin evaluates these arguments left to right, which matches the write order:
                // uuid, name, image flag and image, icon flag and icon, then the date.
                return ExceriseEquipment(
                    `in`.readString()!!, `in`.readString()!!,
                    if (`in`.readInt() != 0) MirrorImage.CREATOR.createFromParcel(`in`) else null,
                    if (`in`.readInt() != 0) MirrorImage.CREATOR.createFromParcel(`in`) else null,
                    `in`.readSerializable() as Date?
                )
            }

            override fun newArray(size: Int): Array<ExceriseEquipment?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(name)

        // A flag of 1 means the image fields follow, and 0 means nothing follows, so a null image
        // takes up exactly one int.
        if (image != null) {
            parcel.writeInt(1)
            image!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (icon != null) {
            parcel.writeInt(1)
            icon!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The Date is written with Java serialization, which can also carry a null.
        parcel.writeSerializable(modified)
    }
}
