/*
 * Holds a workout as decoded from JSON by Gson and lets it travel between Android components as a
 * Parcelable. The `SerializedName` annotations map snake_case JSON keys onto the properties. The
 * parcel constructor reads values in exactly the order `writeToParcel` writes them: each nullable
 * object or number is preceded by a 1/0 presence int, and each list by that flag plus its size. As
 * a `FitnessSession`, it exposes `uuid` as the id, exercises that are never null, and values taken
 * from `rating` and `recap`.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.fitnesssession.FitnessSession
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import java.util.Date

/**
 * The primary workout model.
 */
data class Workout(
        var uuid: String,
        @SerializedName("id") var rawId: Int,
        var name: String,
        var duration: Int,
        @SerializedName("image") var image: MirrorImage?,
        @SerializedName("image_center") var imageCenter: MirrorImage?,
        @SerializedName("exercises") var rawExercises: List<Exercise>?,
        @SerializedName("variant_label") var variantLabel: Int,
        @SerializedName("is_complete") override var isComplete: Boolean,
        @SerializedName("skill_avg") var skillAvg: Float,
        var skillAvgString: String?,
        override var completedMsec: Long,
        var completedAt: Date?,
        override var inZoneMsec: Long,
        override var cumulativePoints: Long?,
        @SerializedName("music_enabled") var musicEnabled: Boolean,
        @SerializedName("is_bookmarked") var isBookmarked: Boolean,
        var trainer: WorkoutTrainer,
        var template: Template,
        var variants: List<Variant>?,
        var description: String?,
        var type: WorkoutType,
        var broadcast: Broadcast?,
        var recap: Recap?,
        var rating: WorkoutRating?,
        @SerializedName("last_performed_at") var lastPerformedAt: String?,
        @SerializedName("pn_channel") var pubnub: PubnubChannel?,
        @SerializedName("bookmark_listing_id") var bookmarkListingId: Int?,

        var rawResponse: String? = null,
        var isPreloaded: Boolean = false
)
: FitnessSession, Parcelable {
    /**
     * Rebuilds a workout from a parcel written by `writeToParcel`. A parcel carries no field
     * names, so the two methods must change together. If one value is read out of turn, every
     * later read shifts.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            if (parcel.readInt() != 0) {
                MirrorImage.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                MirrorImage.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                // The size comes after the presence flag, so it is only read when the list was
                // written.
                val size = parcel.readInt()
                ArrayList<Exercise>(size).apply {
                    for (i in 0 until size) {
                        // Exercises are written with `writeParcelable`, which records their class.
                        // So they are read back with a class loader rather than a fixed creator.
                        add(parcel.readParcelable<Exercise>(Workout::class.java.classLoader))
                    }
                }
            } else {
                null
            },
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readFloat(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readSerializable() as Date?,
            parcel.readLong(),
            if (parcel.readInt() != 0) {
                parcel.readLong()
            } else {
                null
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            WorkoutTrainer.CREATOR.createFromParcel(parcel),
            Template.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Variant>(size).apply {
                    for (i in 0 until size) {
                        add(Variant.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            },
            parcel.readString(),
            WorkoutType.valueOf(parcel.readString()!!),
            if (parcel.readInt() != 0) {
                Broadcast.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                Recap.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                // `WorkoutRating` has no hand-written `CREATOR` here. It is read through the
                // creator that kotlinx.parcelize provides.
                parcelableCreator<WorkoutRating>().createFromParcel(parcel)
            } else {
                null
            },
            parcel.readString(),
            if (parcel.readInt() != 0) {
                PubnubChannel.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            },
            parcel.readString(),
            parcel.readInt() != 0) {
    }

    /**
     * A workout can be resumed when it is unfinished but has progress. For example, `isComplete`
     * false with `completedMsec` 120000 gives true, while `completedMsec` 0 gives false.
     */
    val isResumable: Boolean
        get() {
            return !isComplete && completedMsec > 0
        }

    override val id: String
        get() = uuid

    override val exercises: List<Exercise>
        get() = rawExercises ?: listOf()

    /**
     * Flattens the equipment of every exercise into (name, image url) pairs. Items without an
     * image url are dropped. Because the pairs are collected into a set, an item used by several
     * exercises, such as the same name and url twice, appears once.
     */
    fun getEquipment(): Set<Pair<String,String>> {
            return rawExercises.orEmpty().mapNotNull { it.equipment }
                    .flatten()
                    .mapNotNullTo(mutableSetOf(), { exEq ->
                        exEq.image?.url?.let { exEq.name to it }
                    })
    }

    /**
     * An exact id match wins. If nothing matches and the id is null, the first variant is
     * returned. A non-null id with no match, or a null variants list, gives null.
     */
    fun getVariantById(variantId: String?): Variant? {
        return variants?.find { it.id == variantId } ?:
                if (variantId == null) {
                    variants?.firstOrNull()
                } else {
                    null
                }
    }

    /**
     * The card is never marked as featured here. Its content network comes from the template's
     * trainer, not from the workout's own `trainer`.
     */
    fun toCardData(): WorkoutCardData {
        return WorkoutCardData(
                uuid = uuid,
                template = template,
                workoutType = type,
                broadcast = broadcast,
                isBookMarked = isBookmarked,
                rawId = rawId,
                featured = false,
                lastPerformedAt = lastPerformedAt,
                contentNetwork = template.trainer.network
        )
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested objects other than exercises are written with their own `writeToParcel` and no class
     * name. The reader must call the matching `CREATOR` in the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeInt(rawId)
        parcel.writeString(name)
        parcel.writeInt(duration)
        image?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        imageCenter?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        rawExercises?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { exercise -> parcel.writeParcelable(exercise, flags) }
        } ?: parcel.writeInt(0)

        parcel.writeInt(variantLabel)
        // A parcel has no plain boolean field here, so each boolean goes in as an int, 1 or 0.
        parcel.writeInt(if (isComplete) 1 else 0)
        parcel.writeFloat(skillAvg)
        parcel.writeString(skillAvgString)
        parcel.writeLong(completedMsec)
        // `Date` goes in as a Serializable, which also handles null. This matches the cast in the
        // constructor.
        parcel.writeSerializable(completedAt)
        parcel.writeLong(inZoneMsec)

        cumulativePoints?.let {
            parcel.writeInt(1)
            parcel.writeLong(it) }
                ?: parcel.writeInt(0)

        parcel.writeInt(if (musicEnabled) 1 else 0)
        parcel.writeInt(if (isBookmarked) 1 else 0)
        // `trainer` and `template` are non-null, so they are written without a presence flag.
        trainer.writeToParcel(parcel, 0)
        template.writeToParcel(parcel, 0)

        variants?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { variant -> variant.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)

        parcel.writeString(description)
        parcel.writeString(type.name)
        broadcast?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        recap?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        rating?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(lastPerformedAt)
        pubnub?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        bookmarkListingId?.let {
            parcel.writeInt(1)
            it.let { parcel.writeInt(it) }
        } ?: parcel.writeInt(0)

        // These two defaulted properties come last, matching the final two constructor arguments.
        parcel.writeString(rawResponse)
        parcel.writeInt(if (isPreloaded) 1 else 0)
    }

    /**
     * The rating and recap values shown through `FitnessSession` are null whenever `rating` or
     * `recap` is absent.
     */
    override val ratingDifficulty: Int?
        get() = rating?.difficulty
    override val caloricBurn: Double?
        get() = recap?.caloricBurn
    override val trainerRating: Int?
        get() = rating?.trainerRating?.rating
    override val ratingComment: String?
        get() = rating?.comment?.text
    override val itemRating: Int?
        get() = rating?.workout_rating


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Workout> {
            override fun createFromParcel(parcel: Parcel): Workout {
                return Workout(parcel)
            }

            // Returns an array of nulls of the requested size, which Android fills when it
            // unparcels arrays of workouts.
            override fun newArray(size: Int): Array<Workout?> {
                return arrayOfNulls(size)
            }
        }
    }
}
