/*
 * Holds six float values that JSON keys "0" to "5" and maps them to zone0 through zone5. It
 * parcels them as six floats in zone order and lets callers pick one zone by its index.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HeartRateZones(
    @SerializedName("0")
    var zone0: Float,
    @SerializedName("1")
    var zone1: Float,
    @SerializedName("2")
    var zone2: Float,
    @SerializedName("3")
    var zone3: Float,
    @SerializedName("4")
    var zone4: Float,
    @SerializedName("5")
    var zone5: Float
) : Parcelable {
    /**
     * Each readFloat fills the next zone in order, so reordering the writes below would silently
     * swap zone values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(zone0)
        parcel.writeFloat(zone1)
        parcel.writeFloat(zone2)
        parcel.writeFloat(zone3)
        parcel.writeFloat(zone4)
        parcel.writeFloat(zone5)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Maps an index to its zone field, so getZone(3) returns zone3. Any index outside 0 to 5, such
     * as -1 or 6, throws IllegalArgumentException, so callers must keep the index in that range.
     */
    fun getZone(zoneNumber: Int): Float {
        return when (zoneNumber) {
            0 -> zone0
            1 -> zone1
            2 -> zone2
            3 -> zone3
            4 -> zone4
            5 -> zone5
            else -> throw IllegalArgumentException()
        }
    }

    companion object CREATOR : Parcelable.Creator<HeartRateZones> {
        override fun createFromParcel(parcel: Parcel): HeartRateZones {
            return HeartRateZones(parcel)
        }

        override fun newArray(size: Int): Array<HeartRateZones?> {
            return arrayOfNulls(size)
        }
    }
}
