/*
 * Holds one workout completion result as four numbers that Gson fills from JSON keys and that can
 * move between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * use the same field order.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Completion(
        @Expose
        @SerializedName("ratio")
        var ratio: Float,

        @Expose
        @SerializedName("caloric_burn")
        var caloricBurn: Double,

        @Expose
        @SerializedName("hr_accuracy")
        var hrAccuracy: Float,

        @Expose
        @SerializedName("workout_time_msec")
        var workoutTimeMsec: Long) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Completion> = Completion.Creator()
    }

    override fun describeContents() = 0

    /**
     * Writes a float, a double, a float and then a long. createFromParcel reads back in that same
     * order. ratio and hrAccuracy are both floats, so swapping them on one side alone raises no
     * error but silently exchanges their values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeFloat(ratio)
        writeDouble(caloricBurn)
        writeFloat(hrAccuracy)
        writeLong(workoutTimeMsec)
    }

    class Creator : Parcelable.Creator<Completion> {
        override fun createFromParcel(source: Parcel): Completion = Completion(
                source.readFloat(),
                source.readDouble(),
                source.readFloat(),
                source.readLong())

        override fun newArray(size: Int): Array<Completion?> = arrayOfNulls(size)
    }
}
