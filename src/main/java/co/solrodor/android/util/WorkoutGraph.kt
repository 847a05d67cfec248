/*
 * Parcelable bundle of what a post-workout heart-rate graph needs: a variant id, the user, their
 * maximum heart rate and the workout. writeToParcel and createFromParcel must keep the same field
 * order (string, User, int, Workout), because parcels are read back strictly in sequence.
 */
package co.solrodor.android.util

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.auth.model.User
import co.solrodor.android.model.Workout

data class WorkoutGraph(
    val variantId: String,
    val user: User,
    val hrMax: Int,
    val workout: Workout
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(variantId)
            // User writes its fields inline rather than through writeParcelable, so no class name
            // is stored and the creator below must call User.CREATOR directly at this exact
            // position.
            user.writeToParcel(this, 0)
            writeInt(hrMax)
            workout.writeToParcel(this, 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WorkoutGraph
        if (variantId != other.variantId) return false
        if (user != other.user) return false
        if (hrMax != other.hrMax) return false
        if (workout != other.workout) return false
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash over the same four fields equals compares, so equal graphs
        // always hash equally.
        var result = variantId.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + hrMax.hashCode()
        result = 31 * result + workout.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<WorkoutGraph> {
        override fun createFromParcel(source: Parcel): WorkoutGraph = WorkoutGraph(
            source.readString(),
            User.CREATOR.createFromParcel(source),
            source.readInt(),
            Workout.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<WorkoutGraph?> = arrayOfNulls(size)
    }
}
