/*
 * Parcelable holder for already-formatted post-session stat strings, ready for display. Every
 * field defaults to an empty string except labelRes, which defaults to null, so the builder can
 * fill only the slots that apply to a session. The six writeString calls and the six readString
 * calls must stay in the same order, since fields are matched by position only.
 */
package co.solrodor.android.util

import android.os.Parcel
import android.os.Parcelable

data class WorkoutStats(
    val firstLabel: String = "",
    val score: String = "",
    val sessionDuration: String = "",
    val minInZone: String = "",
    val labelRes: String? = null,
    val calories: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(firstLabel)
            writeString(score)
            writeString(sessionDuration)
            writeString(minInZone)
            // labelRes may be null here; writeString stores the null and readString returns it as
            // null again.
            writeString(labelRes)
            writeString(calories)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WorkoutStats
        if (firstLabel != other.firstLabel) return false
        if (score != other.score) return false
        if (sessionDuration != other.sessionDuration) return false
        if (minInZone != other.minInZone) return false
        if (labelRes != other.labelRes) return false
        if (calories != other.calories) return false
        return true
    }

    override fun hashCode(): Int {
        var result = firstLabel.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + sessionDuration.hashCode()
        result = 31 * result + minInZone.hashCode()
        // For a null labelRes, Kotlin's nullable hashCode returns 0, so this line never throws.
        result = 31 * result + labelRes.hashCode()
        result = 31 * result + calories.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<WorkoutStats> {
        override fun createFromParcel(source: Parcel): WorkoutStats = WorkoutStats(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<WorkoutStats?> = arrayOfNulls(size)
    }
}
