/*
 * Sends a progress challenge through a Parcel as id, name, span and workout goal, in that order.
 * writeToParcel writes these fields, and the private constructor behind CREATOR reads them back in
 * the same order.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProgressChallenge (
        @SerializedName("uuid")
        var id: String,
        var name: String,
        @SerializedName("span")
        var span: ChallengeSpan,
        var workoutGoal: Int
) : Parcelable {

    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            ChallengeSpan.CREATOR.createFromParcel(parcel),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // span is never null, so it is written inline with no presence marker, and the reader
        // calls ChallengeSpan.CREATOR straight away at this position.
        span.writeToParcel(parcel, 0)
        parcel.writeInt(workoutGoal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProgressChallenge> {
            override fun createFromParcel(parcel: Parcel): ProgressChallenge {
                return ProgressChallenge(parcel)
            }

            override fun newArray(size: Int): Array<ProgressChallenge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
