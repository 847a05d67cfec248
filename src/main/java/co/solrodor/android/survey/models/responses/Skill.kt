/*
 * Models a skill with a numeric level, and Gson maps uuid and name_internal to id and
 * internalName. It is parcelled as three strings followed by a double, and the Parcel constructor
 * reads them back in that order, so adding a field means changing both methods together.
 */
package co.solrodor.android.survey.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Skill(

    @SerializedName("uuid")
    val id: String,

    val name: String,

    @SerializedName("name_internal")
    val internalName: String,

    val level: Double

) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(internalName)
        dest.writeDouble(level)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Skill> = object : Parcelable.Creator<Skill> {
            override fun createFromParcel(source: Parcel): Skill = Skill(source)
            override fun newArray(size: Int): Array<Skill?> = arrayOfNulls(size)
        }
    }
}
