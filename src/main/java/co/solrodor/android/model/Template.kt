/*
 * Template holds one workout template: Gson fills it from JSON, and Android Parcel copies it
 * between components. Some JSON keys are renamed with SerializedName annotations. Three computed
 * properties read stored fields on each access. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them. Each nullable value is preceded by an int presence flag, so
 * both methods must change together.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.util.toDate
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON key uuid fills the string id, while the JSON key id fills the integer rawId.
 */
data class Template(
        @SerializedName("uuid")
        var id: String,
        @SerializedName("id")
        var rawId: Int,
        var description: String?,
        var trainer: WorkoutTrainer,
        var channel: Channel,
        var name: String,
        var isBookmarked: Boolean?,
        var firstBroadcast: Broadcast?,
        @SerializedName("last_completed_at")
        var lastCompleted: String?,
        var duration: Int,
        var equipment: List<Equipment>? = null,
        var imageCenter: Image?,
        var imageHero: Image?,
        @SerializedName("variant_label")
        var durationText: String?,
        var skillAvg: Double,
        var skillAvgString: String?,
        @SerializedName("is_competitive")
        var isCompetitive: Boolean?,
        @SerializedName("music_enabled")
        var musicEnabled: Boolean?,
        @SerializedName("published")
        var isPublished: Boolean?,
        var isPreloadable: Boolean?
) : Parcelable {
        /**
         * This is recomputed on every read from lastCompleted via the toDate extension, so
         * assigning lastCompleted changes it too.
         */
        val lastCompletedDate: Date?
                get() = lastCompleted.toDate()
        /**
         * A null musicEnabled, such as from a missing JSON key, counts as enabled: null gives
         * true, false stays false.
         */
        val isMusicEnabled: Boolean
                get() = musicEnabled ?: true
        /**
         * The checks run in order and the first match wins, so a channel that passes both
         * isMeditation and isYoga yields MEDITATION; a channel matching none yields WORKOUT.
         */
        val sessionContentType: SessionContentType
                get() = when {
                        channel.isMeditation() -> SessionContentType.MEDITATION
                        channel.isYoga() -> SessionContentType.YOGA
                        channel.isStretch() -> SessionContentType.STRETCH
                        channel.isTaiChi() -> SessionContentType.TAI_CHI
                        else -> SessionContentType.WORKOUT
                }

        /**
         * Reads mirror writeToParcel field for field. A flag of 0 means null and any nonzero flag
         * means a value follows. The !! on id and name throws if the parcel held a null string
         * there. Trainer and channel have no flag because they are never null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                WorkoutTrainer.CREATOR.createFromParcel(parcel),
                Channel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) Broadcast.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                        // Element count followed by the elements, without per-element markers
                        val size = parcel.readInt()
                        // The list is pre-sized to the count that writeToParcel wrote just before
                        // the elements.
                        val list = ArrayList<Equipment>(size)
                        repeat(size) { list.add(Equipment.CREATOR.createFromParcel(parcel)) }
                        list
                } else null,
                if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeInt(rawId)
                parcel.writeString(description)
                // Trainer and channel are written inline without a presence flag, matching the
                // unconditional reads in the constructor.
                trainer.writeToParcel(parcel, 0)
                channel.writeToParcel(parcel, 0)
                parcel.writeString(name)
                // A nullable Boolean becomes two ints or one: true writes 1,1; false writes 1,0;
                // null writes only 0.
                isBookmarked?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(if (it) 1 else 0)
                } ?: run { parcel.writeInt(0) }
                firstBroadcast?.let {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, 0)
                } ?: run { parcel.writeInt(0) }
                parcel.writeString(lastCompleted)
                parcel.writeInt(duration)
                // The layout is the flag, then the size, then each element. An empty list writes
                // 1,0 and reads back as an empty list rather than null.
                equipment?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it.size)
                        for (item in it) {
                                item.writeToParcel(parcel, 0)
                        }
                } ?: run { parcel.writeInt(0) }
                imageCenter?.let {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, 0)
                } ?: run { parcel.writeInt(0) }
                imageHero?.let {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, 0)
                } ?: run { parcel.writeInt(0) }
                parcel.writeString(durationText)
                parcel.writeDouble(skillAvg)
                parcel.writeString(skillAvgString)
                isCompetitive?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(if (it) 1 else 0)
                } ?: run { parcel.writeInt(0) }
                musicEnabled?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(if (it) 1 else 0)
                } ?: run { parcel.writeInt(0) }
                isPublished?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(if (it) 1 else 0)
                } ?: run { parcel.writeInt(0) }
                // This is the last field in the stream; a new property must be written and read at
                // the same position in both methods, or every later read shifts.
                isPreloadable?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(if (it) 1 else 0)
                } ?: run { parcel.writeInt(0) }
        }

        /**
         * A return of 0 tells Parcelable that the contents include no special objects such as file
         * descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Parcelable expects this companion, named CREATOR, and Android uses it to rebuild
         * Template instances from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<Template> {
                override fun createFromParcel(parcel: Parcel): Template {
                        return Template(parcel)
                }

                /**
                 * The array is allocated empty: every slot starts null until the caller fills it.
                 */
                override fun newArray(size: Int): Array<Template?> {
                        return arrayOfNulls(size)
                }
        }
}
