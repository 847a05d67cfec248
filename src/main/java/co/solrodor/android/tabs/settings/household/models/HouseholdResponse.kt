/*
 * Holds the household summary read from JSON: pending and active counts, the limit, and lists of
 * invites and members. writeToParcel and createFromParcel move fields in the same order. Each list
 * goes as its size followed by that many records, each written by its own class.
 */
package co.solrodor.android.tabs.settings.household.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HouseholdResponse (
        @SerializedName("total_pending") var totalPending: Int,
        @SerializedName("total_active") var totalActive : Int,
        @SerializedName("household_limit") var limit: Int,
        @SerializedName("pending_invites") var invites: MutableList<Invite>,
        @SerializedName("household_members") var members: MutableList<FamilyMember>
    ) : Parcelable {
        override fun describeContents(): Int {
           return 0
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalPending)
        parcel.writeInt(totalActive)
        parcel.writeInt(limit)
        // The size prefix tells the reader how many records to take before the member count, e.g.
        // 2 then two invites.
        parcel.writeInt(invites.size)
        invites.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(members.size)
        members.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<HouseholdResponse> {
        override fun createFromParcel(parcel: Parcel): HouseholdResponse {
            val totalPending = parcel.readInt()
            val totalActive = parcel.readInt()
            val limit = parcel.readInt()
            // MutableList runs the initializer once per index in order, so a count of 3 reads
            // three Invite records straight off the parcel.
            val invites =  MutableList(parcel.readInt()) {
                Invite.CREATOR.createFromParcel(parcel)
            }
            val members = MutableList(parcel.readInt()) {
                FamilyMember.CREATOR.createFromParcel(parcel)
            }
            return HouseholdResponse(totalPending, totalActive, limit, invites, members)
        }

        override fun newArray(size: Int): Array<HouseholdResponse?> {
            return arrayOfNulls(size)
        }
    }
}
