/*
 * Describes a user account and derives profile-completeness, first-name and account-role flags
 * from the stored fields. It also flattens the user into an Android Parcel and rebuilds it from
 * one. writeToParcel and the Parcel constructor must handle the fields in the same sequence. Each
 * nullable Boolean or nested object is preceded by an int presence flag. The nested Image, Profile
 * and UserStats write themselves into the same Parcel and are read back through their CREATORs.
 */
package co.solrodor.android.auth.model

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.model.Image
import co.solrodor.android.survey.models.responses.Profile
import com.google.gson.annotations.SerializedName

/**
 * Details about a user account, parcelable so it can be
 * passed around and stored.
 */
data class User(
    val name: String?,
    val email: String,
    val id: Int,
    val uuid: String,
    val isPending: Boolean,
    val isParent: Boolean?,
    val isChild: Boolean?,
    val isCommercial: Boolean?,
    val image: Image?,
    val profile: Profile,
    val isInternal: Boolean?,
    val isUsingDevbox: Boolean?,
    val isInappContentEnabled: Boolean?,
    @SerializedName("workout_stats")
    val stats: UserStats?
) : Parcelable {
    /**
     * Boolean indicating whether this user still needs to fill in the profile
     * (location or username missing).
     */
    val needsToFillInProfile: Boolean
        get() = profile.location.isNullOrEmpty() || profile.username.isNullOrEmpty()

    /**
     * Keeps only the text before the first space, so "Ana Maria Lopez" gives "Ana". A name without
     * spaces comes back whole, and a null name stays null.
     */
    val firstName: String?
        get() {
            var name = name

            if (name != null && name.contains(" ")) {
                val firstSpaceIndex = name.indexOf(" ")
                name = name.substring(0, firstSpaceIndex)
            }

            return name
        }

    /**
     * Both flags must be explicitly false. If either is null or true, the result is false.
     */
    val isMainUser: Boolean
        get() = isParent == false && isChild == false

    /**
     * The image type is compared against "default image" ignoring case, so "Default Image" also
     * counts as no profile picture.
     */
    val hasProfilePic: Boolean
        get() = !image?.imageType.equals("default image", ignoreCase = true)

    /**
     * Mirrors writeToParcel step by step. For a nullable Boolean, it first reads the presence flag
     * and, only if that flag is non-zero, reads the value. For example, isParent=false arrives as
     * 1 then 0, while null arrives as a single 0. Profile has no flag because it is non-null.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        email = parcel.readString()!!,
        id = parcel.readInt(),
        uuid = parcel.readString()!!,
        isPending = parcel.readInt() != 0,
        isParent = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        isChild = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        isCommercial = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        image = if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) else null,
        profile = Profile.CREATOR.createFromParcel(parcel),
        isInternal = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        isUsingDevbox = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        isInappContentEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        stats = if (parcel.readInt() != 0) UserStats.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Any field added, removed or reordered here must change identically in the Parcel
     * constructor. Otherwise every later read is shifted and yields wrong values or exceptions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeInt(id)
        parcel.writeString(uuid)
        parcel.writeInt(if (isPending) 1 else 0)
        // Writing 1 and then the value distinguishes false from null, which a single int could
        // not.
        if (isParent != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isParent) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isChild != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isChild) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isCommercial != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isCommercial) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // The image flag lets the reader skip the nested Image data entirely when it is absent.
        if (image != null) {
            parcel.writeInt(1)
            image.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Profile is written unconditionally because the field is non-null. The constructor reads
        // it at this exact position.
        profile.writeToParcel(parcel, 0)
        if (isInternal != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isInternal) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isUsingDevbox != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isUsingDevbox) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isInappContentEnabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isInappContentEnabled) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // The stats flag comes last, matching the final read in the constructor.
        if (stats != null) {
            parcel.writeInt(1)
            stats.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
