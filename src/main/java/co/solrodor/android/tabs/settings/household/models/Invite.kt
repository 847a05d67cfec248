/*
 * Holds one pending invite's email and accepted_on value from JSON, and carries both through a
 * Parcel in the order written.
 */
package co.solrodor.android.tabs.settings.household.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Invite (var email: String, @SerializedName("accepted_on") var acceptedOn: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.email)
        parcel.writeString(this.acceptedOn)
    }

    companion object CREATOR : Parcelable.Creator<Invite> {
        override fun createFromParcel(parcel: Parcel): Invite {
            // Only email is cast; acceptedOn is read as String?, so a null written by writeString
            // comes back as null.
            return Invite(parcel.readString() as String, parcel.readString())
        }
        override fun newArray(size: Int): Array<Invite?> {
            return arrayOfNulls(size)
        }
    }
}
