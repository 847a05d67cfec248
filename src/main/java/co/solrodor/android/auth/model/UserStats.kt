/*
 * Carries a user's last-performed workout time as a nullable string. Gson maps it from
 * "last_performed_at". The single field is written to and read from a Parcel, and that string may
 * be null on both sides.
 */
package co.solrodor.android.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class containing information about stats/records of a user.
 */
data class UserStats(
    @SerializedName("last_performed_at")
    val lastPerformed: String?
) : Parcelable {

    /**
     * Reads back the one string that writeToParcel wrote, and null is allowed.
     */
    constructor(parcel: Parcel) : this(
        lastPerformed = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastPerformed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserStats> {
        override fun createFromParcel(parcel: Parcel): UserStats {
            return UserStats(parcel)
        }

        override fun newArray(size: Int): Array<UserStats?> {
            return arrayOfNulls(size)
        }
    }
}
