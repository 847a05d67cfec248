/*
 * Holds a selfie record that Gson reads from JSON, mapping snake_case keys through SerializedName.
 * It is Parcelable so it can travel in a Parcel. writeToParcel writes each field in declaration
 * order, and the Parcel constructor reads them back in that exact order. Each nullable Image,
 * Boolean or Int is preceded by a presence flag, so a null can be told apart from a false or zero
 * value.
 */
package co.solrodor.android.postworkout.model

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.auth.model.User
import co.solrodor.android.model.Image
import com.google.gson.annotations.SerializedName

data class Selfie(
        val id: String,
        val user: User,
        val image: Image?,
        @SerializedName("is_featured")
        val isFeatured: Boolean?,
        @SerializedName("is_vip")
        val isVip: Boolean?,
        @SerializedName("is_approved")
        val isApproved: Boolean?,
        @SerializedName("is_archived")
        val isArchived: Boolean?,
        @SerializedName("is_admin")
        val isAdmin: Boolean?,
        @SerializedName("is_internal")
        val isInternal: Boolean?,
        @SerializedName("google_score")
        val googleScore: Int?,
        @SerializedName("workout_name")
        val workoutName: String?,
        @SerializedName("workout_uuid")
        val workoutUuid: String?,
        val url: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("updated_at")
        val updatedAt: String?
) : Parcelable {
    /**
     * Reads must match writeToParcel one for one; reordering or dropping a read shifts every later
     * field.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            User.CREATOR.createFromParcel(source),
            if (source.readInt() != 0) Image.CREATOR.createFromParcel(source) else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readInt() != 0 else null,
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            user.writeToParcel(this, 0)
            if (image != null) {
                writeInt(1)
                image.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }

            // When the value is present, let returns Unit, which is non-null, so the elvis branch
            // writes the 0 flag only for a null value.
            isFeatured?.let {
                writeInt(1)
                writeInt(if (isFeatured) 1 else 0)
            } ?: writeInt(0)

            isVip?.let {
                writeInt(1)
                writeInt(if (isVip) 1 else 0)
            } ?: writeInt(0)

            isApproved?.let {
                writeInt(1)
                writeInt(if (isApproved) 1 else 0)
            } ?: writeInt(0)

            isArchived?.let {
                writeInt(1)
                writeInt(if (isArchived) 1 else 0)
            } ?: writeInt(0)

            isAdmin?.let {
                writeInt(1)
                writeInt(if (isAdmin) 1 else 0)
            } ?: writeInt(0)

            isInternal?.let {
                writeInt(1)
                writeInt(if (isInternal) 1 else 0)
            } ?: writeInt(0)

            // A score of 42 is written as 1,42, and a null score as 0.
            googleScore?.let {
                writeInt(1)
                writeInt(googleScore)
            } ?: writeInt(0)

            writeString(workoutName)
            writeString(workoutUuid)
            writeString(url)
            writeString(createdAt)
            writeString(updatedAt)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Selfie> = object : Parcelable.Creator<Selfie> {
            override fun createFromParcel(source: Parcel): Selfie {
                return Selfie(source)
            }

            // The array starts all null; the framework fills in its elements.
            override fun newArray(size: Int): Array<Selfie?> {
                return arrayOfNulls(size)
            }
        }
    }
}
