/*
 * Carries optional profile fields to send to the backend and lets them pass between Android
 * components as a Parcelable. Gson uses the SerializedName annotations for the JSON keys, and a
 * null field stays null. writeToParcel and createFromParcel must handle the fields in the same
 * order, with each nullable number or boolean preceded by a presence flag.
 */
package co.solrodor.android.accountcreation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a caller sets only the fields it wants to change.
 */
class UpdateProfileRequest(
    val name: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("display_name") val username: String? = null,
    val location: String? = null,
    @SerializedName("gender") val genderId: String? = null,
    val weight: Int? = null,
    val height: Int? = null,
    val hrMax: Int? = null,
    val skill: String? = null,
    val birthdate: String? = null,
    @SerializedName("workout_freq") val workoutFrequency: Int? = null,
    val workoutDuration: Int? = null,
    val shareSelfies: Boolean? = null,
    val isPrivate: Boolean? = null
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly; inserting or
     * moving a field on one side only would shift every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeString(username)
        parcel.writeString(location)
        parcel.writeString(genderId)

        // The value is written only after a flag of 1; a null weight writes just a single 0, which
        // the reader turns back into null.
        if (weight != null) {
            parcel.writeInt(1)
            parcel.writeInt(weight!!)
        } else {
            parcel.writeInt(0)
        }

        if (height != null) {
            parcel.writeInt(1)
            parcel.writeInt(height!!)
        } else {
            parcel.writeInt(0)
        }

        if (hrMax != null) {
            parcel.writeInt(1)
            parcel.writeInt(hrMax!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(skill)
        parcel.writeString(birthdate)

        if (workoutFrequency != null) {
            parcel.writeInt(1)
            parcel.writeInt(workoutFrequency!!)
        } else {
            parcel.writeInt(0)
        }

        if (workoutDuration != null) {
            parcel.writeInt(1)
            parcel.writeInt(workoutDuration!!)
        } else {
            parcel.writeInt(0)
        }

        // A Boolean takes two ints: the flag, then 1 or 0. So false is written as 1, 0; true as 1,
        // 1; and null as a lone 0.
        if (shareSelfies != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (shareSelfies!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (isPrivate != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isPrivate!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * The return value 0 says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateProfileRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateProfileRequest {
            // Nullable values are preceded by a presence flag (1 = present, 0 = null)
            return UpdateProfileRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        /**
         * It returns empty slots that the framework fills as it reads.
         */
        override fun newArray(size: Int): Array<UpdateProfileRequest?> {
            return arrayOfNulls(size)
        }
    }
}
