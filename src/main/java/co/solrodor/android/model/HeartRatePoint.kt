/*
 * Pairs a float heart-rate value with the exercise_position string from JSON. It parcels them as a
 * float, then a string, the same order the Parcel constructor reads them.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HeartRatePoint(
    var value: Float,
    @SerializedName("exercise_position")
    var exercisePosition: String
) : Parcelable {
    /**
     * The !! throws if exercisePosition comes back null, which its non-null type never allows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        parcel.writeString(exercisePosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeartRatePoint> {
        override fun createFromParcel(parcel: Parcel): HeartRatePoint {
            return HeartRatePoint(parcel)
        }

        override fun newArray(size: Int): Array<HeartRatePoint?> {
            return arrayOfNulls(size)
        }
    }
}
