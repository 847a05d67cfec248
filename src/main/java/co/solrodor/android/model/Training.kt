/*
 * Models one training session. Gson fills it from JSON, with @SerializedName mapping three keys,
 * and it travels between Android components as a Parcelable. It meets the FitnessSession contract
 * by deriving the string id, completed time and item rating from its own fields, and it returns
 * fixed zero or empty values for data it does not keep. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, with each nullable number preceded by a presence
 * marker, because a Parcel is read back strictly in sequence.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.util.toDate
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Training(
        @SerializedName("id") var internalId: Int,
        var startsAt: String,
        var endsAt: String,
        var trainerNotes: String,
        var trainer: TrainingTrainer,
        var state: String,
        var tokboxSessionId: String?,
        override var trainerRating: Int?,
        var rating: Int?,
        override var ratingComment: String?,
        var durationMinutes: Int,
        override var caloricBurn: Double?,
        @SerializedName("avg_heart_rate") var averageHeartRate: Int?,
        var activeDurationMsec: Int?,
        var raw: String?,
        var isDone: Boolean,
        override var isComplete: Boolean,
        @SerializedName("rating_difficulty") override var ratingDifficulty: Int?
) : Parcelable, FitnessSession {

    /**
     * The interface needs a string id, so the numeric server id is converted; for example, 42
     * becomes "42".
     */
    override val id: String get() = internalId.toString()
    override val exercises: List<Exercise> get() = listOf()

    override val cumulativePoints: Long get() = 0L
    /**
     * A null active duration counts as zero completed time, while 90000 becomes 90000L.
     */
    override val completedMsec: Long get() = activeDurationMsec?.toLong() ?: 0L
    override val itemRating: Int? get() = rating

    /**
     * Parsing is left to the toDate extension, so the result, including any null, is whatever that
     * extension returns for endsAt.
     */
    fun getEndDate(): Date? = endsAt.toDate()
    /**
     * The JVM getter is renamed to endDateValue because the default name would be getEndDate and
     * clash with the function above.
     */
    val endDate: Date? @JvmName("endDateValue") get() = getEndDate()
    override val inZoneMsec: Long get() = 0L

    override fun describeContents() = 0x00
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(internalId)
        dest.writeString(startsAt)
        dest.writeString(endsAt)
        dest.writeString(trainerNotes)
        // The trainer writes its own fields in place here, so TrainingTrainer.CREATOR must read
        // them back at this same point in the stream.
        trainer.writeToParcel(dest, 0)
        dest.writeString(state)
        // Nullable strings need no marker because writeString records a null itself.
        dest.writeString(tokboxSessionId)

        // Nullable values are preceded by a 1/0 presence marker
        trainerRating?.let {
            dest.writeInt(0x01)
            dest.writeInt(it)
        } ?: dest.writeInt(0x00)

        rating?.let {
            dest.writeInt(0x01)
            dest.writeInt(it)
        } ?: dest.writeInt(0x00)

        dest.writeString(ratingComment)
        dest.writeInt(durationMinutes)

        caloricBurn?.let {
            dest.writeInt(0x01)
            dest.writeDouble(it)
        } ?: dest.writeInt(0x00)

        averageHeartRate?.let {
            dest.writeInt(0x01)
            dest.writeInt(it)
        } ?: dest.writeInt(0x00)

        activeDurationMsec?.let {
            dest.writeInt(0x01)
            dest.writeInt(it)
        } ?: dest.writeInt(0x00)

        dest.writeString(raw)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isDone) 0x01 else 0x00)
        dest.writeInt(if (isComplete) 0x01 else 0x00)

        ratingDifficulty?.let {
            dest.writeInt(0x01)
            dest.writeInt(it)
        } ?: dest.writeInt(0x00)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Training> = object : Parcelable.Creator<Training> {
            override fun createFromParcel(source: Parcel): Training {
                val internalId = source.readInt()

                // A null read here makes !! throw, so startsAt, endsAt, trainerNotes and state
                // must be non-null when written.
                val startsAt = source.readString()!!;
                val endsAt = source.readString()!!;
                val trainerNotes = source.readString()!!;
                val trainer = TrainingTrainer.CREATOR.createFromParcel(source)
                val state = source.readString()!!;
                val tokboxSessionId = source.readString();

                // Any nonzero marker means a value follows, while a zero marker means nothing more
                // is read, so the next read starts the next field. For example, the ints [1, 4]
                // give 4 and [0] gives null.
                val trainerRating = if (source.readInt() != 0x00) source.readInt() else null
                val rating = if (source.readInt() != 0x00) source.readInt() else null

                val raitingComment = source.readString();
                val durationMinutes = source.readInt()

                // The caloric burn value is stored as a double after an int marker, so the reader
                // must use readDouble here to stay aligned.
                val caloricBurn = if (source.readInt() != 0x00) source.readDouble() else null
                val averageHeartRate = if (source.readInt() != 0x00) source.readInt() else null
                val activeDurationMsec = if (source.readInt() != 0x00) source.readInt() else null
                val raw = source.readString();
                val isDone = source.readInt() != 0x00
                val isComplete = source.readInt() != 0x00
                val ratingDifficulty = if (source.readInt() != 0x00) source.readInt() else null

                return Training(
                        internalId,
                        startsAt,
                        endsAt,
                        trainerNotes,
                        trainer,
                        state,
                        tokboxSessionId,
                        trainerRating,
                        rating,
                        raitingComment,
                        durationMinutes,
                        caloricBurn,
                        averageHeartRate,
                        activeDurationMsec,
                        raw,
                        isDone,
                        isComplete,
                        ratingDifficulty
                )

            }

            override fun newArray(size: Int): Array<Training?> = arrayOfNulls(size)
        }
    }
}
