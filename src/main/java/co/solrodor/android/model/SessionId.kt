/*
 * Identifies a session either by workout uuid with an optional numeric id, or by a training id.
 * Each subclass implements Parcelable itself, and the sealed base does not. The workout id uses
 * the same 1/0 presence flag as the history items.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

sealed class SessionId {

    data class WorkoutId(val uuid: String, val id: Int? = null) : SessionId(), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uuid)
            // Writes 1 and then the id when it is present, e.g. 7 writes 1 then 7; a null id
            // writes only 0.
            parcel.writeInt(id?.let { 1 } ?: 0)
            id?.let { parcel.writeInt(it) }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WorkoutId> {
                // A nonzero flag means an id follows. A null uuid throws here.
                override fun createFromParcel(parcel: Parcel) = WorkoutId(parcel.readString()!!, if (parcel.readInt() != 0) parcel.readInt() else null)

                override fun newArray(size: Int): Array<WorkoutId?> = arrayOfNulls(size)
            }
        }
    }

    data class TrainingId(val id: Int) : SessionId(), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TrainingId> {
                override fun createFromParcel(parcel: Parcel) = TrainingId(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<TrainingId>(size)
            }
        }
    }
}
