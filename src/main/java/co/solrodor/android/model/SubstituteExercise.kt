/*
 * Defines an exercise entry that can be flattened into an Android Parcel and rebuilt from one.
 * writeToParcel writes every field in a fixed order, and the private constructor reads them back
 * in that same order, so adding or moving a field means changing both. Each nullable object, and
 * the equipment list, is preceded by an int flag: 1 means present and 0 means absent. A non-null
 * substitute is written recursively, so a chain of substitutes nests inside the parcel. The
 * platform looks up CREATOR to rebuild instances.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

class SubstituteExercise(
    var restDuration: Int,
    var workoutExerciseId: String?,
    var workoutTemplateExerciseId: String?,
    var isComplete: Boolean,
    internal var displayName: String?,
    var image: MirrorImage?,
    var duration: Int,
    var durationFormatted: String?,
    var description: String?,
    var equipment: List<ExceriseEquipment>?,
    var variant: Int,
    var hrZone: Int,
    var caloricScore: Float,
    var caloricBurnRate: Float,
    internal var startsAt: Long,
    var substitute: SubstituteExercise?,
    var hasSubstitute: Boolean,
    var video: MirrorVideo?,
    var uuid: String?
    ) : Parcelable {

    /**
     * Reads happen in exactly the order writeToParcel wrote them; a single mismatch shifts every
     * later read onto the wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) MirrorImage.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The size is read only after the presence flag was 1; for example, flag 1 and size 2
            // are followed by two equipment records.
            val equipmentSize = parcel.readInt()
            val tempList = ArrayList<ExceriseEquipment>(equipmentSize)
            repeat(equipmentSize) {
                tempList.add(ExceriseEquipment.CREATOR.createFromParcel(parcel))
            }
            tempList
        } else {
            null
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readLong(),
        if (parcel.readInt() != 0) CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) MirrorVideo.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(restDuration)
        parcel.writeString(workoutExerciseId)
        parcel.writeString(workoutTemplateExerciseId)
        parcel.writeInt(if (isComplete) 1 else 0)
        parcel.writeString(displayName)
        if (image != null) {
            parcel.writeInt(1)
            image?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(duration)
        parcel.writeString(durationFormatted)
        parcel.writeString(description)
        if (equipment != null) {
            parcel.writeInt(1)
            // An empty list writes flag 1, size 0 and no records, and is read back as an empty
            // list rather than null.
            equipment?.size?.let {
                parcel.writeInt(it) }
            equipment?.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(variant)
        parcel.writeInt(hrZone)
        parcel.writeFloat(caloricScore)
        parcel.writeFloat(caloricBurnRate)
        parcel.writeLong(startsAt)
        // The nested substitute writes its own full field sequence here, including its own
        // substitute flag.
        if (substitute != null) {
            parcel.writeInt(1)
            substitute?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (hasSubstitute) 1 else 0)
        if (video != null) {
            parcel.writeInt(1)
            video?.writeToParcel(parcel, 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(uuid)
    }

    /**
     * A return of 0 says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubstituteExercise> {
        override fun createFromParcel(parcel: Parcel): SubstituteExercise {
            return SubstituteExercise(parcel)
        }

        override fun newArray(size: Int): Array<SubstituteExercise?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubstituteExercise> = Creator()
    }

}
