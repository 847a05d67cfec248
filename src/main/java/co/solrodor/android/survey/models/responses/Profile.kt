/*
 * Holds a user profile whose JSON keys are mapped through Gson serialized names, and lets it pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor mirror each
 * other field by field, so both must keep the same order. Each nullable number or boolean is
 * preceded by a 1/0 presence flag. Helper accessors derive a formatted birthdate and an age, and
 * both are null when birthdate is absent.
 */
package co.solrodor.android.survey.models.responses

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.model.HeartRateZones
import co.solrodor.android.util.toAge
import com.google.gson.annotations.SerializedName
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date

data class Profile(
    var birthdate: Date?,
    var location: String?,
    @SerializedName("display_name")
    var username: String?,
    @SerializedName("gender")
    var genderId: String?,
    var skill: Skill?,
    var weight: Int?,
    var height: Int?,
    var hrMax: Int?,
    var workoutDuration: Int?,
    @SerializedName("phone_number")
    var phoneNumber: String?,
    @SerializedName("workout_freq")
    var workoutFrequency: Int?,
    val shareSelfies: Boolean?,
    @SerializedName("hr_zones")
    val heartRateZones: HeartRateZones,
    @SerializedName("hr_mins")
    val heartRateMins: HeartRateZones? = null,
    @SerializedName("skip_ratings")
    val skipRatings: Boolean? = false,
    @SerializedName("is_private")
    val isPrivate: Boolean? = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; for flagged fields the first
     * readInt is the presence flag, so a Boolean takes two ints, e.g. 1 then 0 gives false, and a
     * lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Skill.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        HeartRateZones.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) HeartRateZones.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    /**
     * Null when birthdate is null; otherwise uses the shared US-locale pattern, e.g. 1990-04-07.
     */
    val birthdateString: String?
        get() = birthdate?.let { BIRTHDATE_FORMAT.format(it) }

    /**
     * Formats the integer age in the default locale's number style, so the text can vary by
     * locale; null passes through from getAgeInt.
     */
    fun getAge(
        now: Calendar = Calendar.getInstance()
    ): String? = getAgeInt(now)?.let {
        NumberFormat.getInstance().format(it)
    }

    /**
     * Wraps birthdate in a fresh Calendar and hands it to toAge with now; a fixed now makes the
     * result repeatable.
     */
    fun getAgeInt(
        now: Calendar = Calendar.getInstance()
    ) = birthdate?.let { date ->
        val calendar = Calendar.getInstance().apply { time = date }
        calendar.toAge(now)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Date goes in as a Serializable and strings carry their own null marker, so neither needs
        // a flag.
        parcel.writeSerializable(birthdate)
        parcel.writeString(location)
        parcel.writeString(username)
        parcel.writeString(genderId)
        // Flag 1 precedes the value and 0 stands alone; let yields a non-null Unit here, so the
        // elvis branch runs only for a null field.
        skill?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        weight?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        height?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        hrMax?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        workoutDuration?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(phoneNumber)
        workoutFrequency?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        shareSelfies?.let {
            parcel.writeInt(1)
            parcel.writeInt(
                if (it) 1 else 0
            )
        } ?: parcel.writeInt(0)
        // heartRateZones is non-null, so it is written with no flag and read back directly.
        heartRateZones.writeToParcel(parcel, 0)
        heartRateMins?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        skipRatings?.let {
            parcel.writeInt(1)
            parcel.writeInt(
                if (it) 1 else 0
            )
        } ?: parcel.writeInt(0)
        isPrivate?.let {
            parcel.writeInt(1)
            parcel.writeInt(
                if (it) 1 else 0
            )
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static field Android looks up to rebuild Profile
     * objects.
     */
    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
