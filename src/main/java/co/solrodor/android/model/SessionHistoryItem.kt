/*
 * Models past session entries as either a workout or a trainer-led training, each parcelable so it
 * can be passed between Android components. Each subclass's writeToParcel writes its fields in a
 * fixed order, and its CREATOR reads them back in exactly that order. Nullable int and object
 * fields are preceded by a 1/0 presence flag so the reader knows whether a value follows. Gson
 * maps listingId from the JSON key "listing_id".
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

sealed class SessionHistoryItem : Parcelable {

    data class Workout(
            val uuid: String,
            val id: Int,
            val lastPerformedAt: String?,
            val template: Template,
            val isComplete: Boolean,
            @SerializedName("listing_id") var listingId: Int?,
            val variantLabel: String?) : SessionHistoryItem() {
        /**
         * No file descriptors or other special objects are written, so the contents flags are 0.
         */
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uuid)
            parcel.writeInt(id)
            parcel.writeString(lastPerformedAt)
            // Template is written inline with no presence flag, so the reader assumes it is always
            // present and Template.CREATOR must consume exactly what this call writes.
            template.writeToParcel(parcel, 0)
            parcel.writeInt((if (isComplete) 1 else 0))
            // Presence flag: listingId 42 writes 1 then 42, while null writes only 0; the reader
            // checks the flag before reading the value.
            if (listingId != null) {
                parcel.writeInt(1)
                parcel.writeInt(listingId!!)
            }else{
                parcel.writeInt(0)
            }
            parcel.writeString(variantLabel)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Workout> {
                // Kotlin evaluates constructor arguments left to right, so the reads below follow
                // the write order in writeToParcel; reordering either side shifts every later
                // field.
                override fun createFromParcel(parcel: Parcel): Workout = Workout(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString(),
                        Template.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString())

                override fun newArray(size: Int): Array<Workout?> = arrayOfNulls(size)
            }
        }
    }

    data class Training(val id: Int,
                        val startsAt: String?,
                        val endsAt: String?,
                        val trainer: WorkoutTrainer?,
                        val isComplete: Boolean,
                        val durationMinutes : Int) : SessionHistoryItem() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(startsAt)
            parcel.writeString(endsAt)

            // Same flag scheme as listingId: 1 followed by the trainer's own fields, or a lone 0
            // when there is no trainer.
            if (trainer != null) {
                parcel.writeInt(1)
                trainer.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeInt((if (isComplete) 1 else 0))
            parcel.writeInt(durationMinutes)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Training> {
                override fun createFromParcel(parcel: Parcel): Training =
                        Training(
                                parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() != 0) WorkoutTrainer.CREATOR.createFromParcel(parcel) else null,
                                parcel.readInt() != 0,
                                parcel.readInt())

                override fun newArray(size: Int): Array<Training?> = arrayOfNulls(size)
            }
        }
    }
}
