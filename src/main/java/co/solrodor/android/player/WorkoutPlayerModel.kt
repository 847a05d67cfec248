/*
 * Holds everything the player needs for one workout and moves it across Android component
 * boundaries as a Parcel. writeToParcel and Creator.createFromParcel must handle the fields in
 * exactly the same order and encoding, because a Parcel is read back in sequence with no field
 * names. Enums travel as their constant names and are rebuilt with valueOf. Nullable nested
 * objects are preceded by a 1/0 presence flag. Booleans are stored as ints.
 */
package co.solrodor.android.player

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.model.Exercise
import co.solrodor.android.model.PubnubChannel
import co.solrodor.android.model.Recap
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.WorkoutType

/**
 * Parcelable model describing a workout to be played.
 */
data class WorkoutPlayerModel(
    val uuid: String,
    val workoutId: Int,
    val videoUrl: Uri,
    val exercises: List<Exercise>,
    val sessionType: SessionContentType,
    val pubnubChannel: PubnubChannel?,
    val prerollUri: Uri?,
    val startTime: Long,
    val workoutType: WorkoutType,
    val shouldShowPreroll: Boolean,
    val isMusicEnabled: Boolean,
    val duration: Int,
    val sessionContentType: SessionContentType,
    val recap: Recap?,
    val image: String,
    val title: String,
    val subtitle: String
) : Parcelable {

    override fun describeContents(): Int {
        // 0 because no file descriptors are written.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeInt(workoutId)
        parcel.writeParcelable(videoUrl, flags)
        // A count goes first so the reader knows how many exercises follow.
        parcel.writeInt(exercises.size)
        exercises.forEach { exercise ->
            parcel.writeParcelable(exercise, flags)
        }
        // Renaming an enum constant makes valueOf fail on data written under the old name.
        parcel.writeString(sessionType.name)
        // The flag tells the reader whether a channel body follows; the channel writes its own
        // fields directly rather than through writeParcelable.
        parcel.writeInt(if (pubnubChannel != null) 1 else 0)
        pubnubChannel?.writeToParcel(parcel, 0)
        // writeParcelable accepts null, so prerollUri needs no flag and is read back without a
        // non-null assertion.
        parcel.writeParcelable(prerollUri, flags)
        parcel.writeLong(startTime)
        parcel.writeString(workoutType.name)
        parcel.writeInt(if (shouldShowPreroll) 1 else 0)
        parcel.writeInt(if (isMusicEnabled) 1 else 0)
        parcel.writeInt(duration)
        parcel.writeString(sessionContentType.name)
        parcel.writeInt(if (recap != null) 1 else 0)
        recap?.writeToParcel(parcel, 0)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    class Creator : Parcelable.Creator<WorkoutPlayerModel> {
        override fun createFromParcel(parcel: Parcel): WorkoutPlayerModel {
            return WorkoutPlayerModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable<Uri>(WorkoutPlayerModel::class.java.classLoader)!!,
                ArrayList<Exercise>().apply {
                    // Reads the count first, then exactly that many exercises, using this class's
                    // loader.
                    repeat(parcel.readInt()) { _ ->
                        add(parcel.readParcelable<Exercise>(WorkoutPlayerModel::class.java.classLoader)!!)
                    }
                },
                SessionContentType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) PubnubChannel.CREATOR.createFromParcel(parcel) else null,
                parcel.readParcelable<Uri>(WorkoutPlayerModel::class.java.classLoader),
                parcel.readLong(),
                WorkoutType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                SessionContentType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) Recap.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WorkoutPlayerModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutPlayerModel> = Creator()
    }
}
