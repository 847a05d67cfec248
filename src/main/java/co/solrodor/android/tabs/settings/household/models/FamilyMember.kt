/*
 * Holds one household member read from JSON, mapping uuid, is_child and is_parent onto id and the
 * two flags, and carries it through a Parcel.
 */
package co.solrodor.android.tabs.settings.household.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FamilyMember (
    @SerializedName("uuid") var id: String,
    var email: String,
    var name: String,
    @SerializedName("is_child") var isChild: Boolean,
    @SerializedName("is_parent") var isParent: Boolean
    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in constructor order and createFromParcel reads them back in that order;
     * booleans are written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeInt(if (isChild) 1 else 0)
        parcel.writeInt(if (isParent) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FamilyMember> {
        override fun createFromParcel(parcel: Parcel): FamilyMember {
            // Any nonzero int reads as true; the casts expect each string to have been written
            // non-null.
            return FamilyMember(
                parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FamilyMember?> {
            return arrayOfNulls(size)
        }
    }
}
