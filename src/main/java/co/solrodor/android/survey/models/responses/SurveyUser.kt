/*
 * Pairs a user's name with a Profile. It parcels them as the name string followed by the profile's
 * own parcelled data, and the Parcel constructor reads them back in that order through
 * Profile.CREATOR.
 */
package co.solrodor.android.survey.models.responses

import android.os.Parcel
import android.os.Parcelable

data class SurveyUser(

    val name: String,

    val profile: Profile

) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        Profile.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        profile.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyUser> = object : Parcelable.Creator<SurveyUser> {
            override fun createFromParcel(source: Parcel): SurveyUser = SurveyUser(source)
            override fun newArray(size: Int): Array<SurveyUser?> = arrayOfNulls(size)
        }
    }
}
