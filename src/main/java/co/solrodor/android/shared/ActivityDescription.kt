/*
 * Holds the display data for one activity entry and writes it to a Parcel by hand, field by field.
 * The private Parcel constructor must read values in exactly the order writeToParcel writes them.
 * The emoji list is stored as a count followed by its entries. The nullable friend and
 * newEmojiSlot are each stored after a 1 or 0 flag that says whether they are present.
 * withSentReaction and sociallyAdjusted return adjusted copies and leave this instance unchanged.
 */
package co.solrodor.android.shared

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.model.SessionHistoryItem
import co.solrodor.android.model.WorkoutDescription
import co.solrodor.android.model.WorkoutTrainer
import co.solrodor.android.tabs.activities.friends.FriendAvatar
import kotlinx.parcelize.parcelableCreator
import timber.log.Timber

data class ActivityDescription(
        val title: String,
        val dateDescription: String,

        /**
         *  Url to actual user image
         */
        val userImageUrl: String?,
        val workoutDescription: WorkoutDescription,
        val commentCount: Int,
        val reactionCount: Int,
        val emojis: List<EmojiDef>,
        val activityId : Int,
        val fitnessSession : SessionHistoryItem?,
        val friend: FriendAvatar? = null,
        var newEmojiSlot: Int? = null
): Parcelable {

        /**
         * The read order must match writeToParcel field for field; reading one value out of place
         * shifts every value after it and misreads them.
         */
        private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcelableCreator<WorkoutDescription>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<EmojiDef>().apply {
                        // The count is read once, as the range bound, and then that many emojis
                        // are read in a row.
                        for (index in 0 until parcel.readInt()) {
                                add(EmojiDef.CREATOR.createFromParcel(parcel))
                        }
                },
                parcel.readInt(),
                parcel.readParcelable(ActivityDescription::class.java.classLoader),
                if (parcel.readInt() != 0) parcelableCreator<FriendAvatar>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
        )

        /**
         * The Parcel layout is: title, date, image url, workout, two counters, emoji count and
         * emojis, activity id, session, flagged friend, flagged slot.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(dateDescription)
                parcel.writeString(userImageUrl)
                workoutDescription.writeToParcel(parcel, 0)
                parcel.writeInt(commentCount)
                parcel.writeInt(reactionCount)
                parcel.writeInt(emojis.size)
                emojis.forEach {
                        it.writeToParcel(parcel, 0)
                }
                parcel.writeInt(activityId)
                parcel.writeParcelable(fitnessSession, flags)
                // A flag of 1 comes before the friend's data and 0 stands alone when there is no
                // friend; the constructor checks this flag before reading a friend.
                friend?.let {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, 0)
                } ?: parcel.writeInt(0)

                newEmojiSlot?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The reaction count rises only when wasCreated is true, and newEmojiSlot gives the
         * position of the emoji that should be highlighted.
         */
        fun withSentReaction(emoji: EmojiDef, wasCreated: Boolean): ActivityDescription {
                return if (emojis.contains(emoji)) {
                        copy(
                                reactionCount = this.reactionCount + (if (wasCreated) 1 else 0),
                                newEmojiSlot = this.emojis.indexOf(emoji)
                        )
                } else {
                        // A new emoji keeps at most two existing ones, so the list never holds
                        // more than three; for example, [a,b,c] plus d gives [a,b,d] with slot 2,
                        // and [a] plus d gives [a,d] with slot 1.
                        copy(
                                reactionCount = this.reactionCount + (if (wasCreated) 1 else 0),
                                emojis = emojis.take(2) + emoji,
                                newEmojiSlot = minOf(this.emojis.size, 2)
                        )
                }
        }

        /**
         * Returns a copy in which the trainer of the fitness session has been adjusted
         * (a trainer without an id gets empty values).
         */
        fun sociallyAdjusted(): ActivityDescription {

                Timber.i("checking workout trainer in activity description? " + activityId)

                // Training sessions adjust their trainer only when one is set, Workout sessions
                // adjust their template's trainer, and any other or null session returns this
                // unchanged.
                if (fitnessSession is SessionHistoryItem.Training) {

                        return fitnessSession.trainer?.let {
                                val adjustedTrainer = adjustWorkoutTrainer(it)
                                copy(fitnessSession = fitnessSession.copy(trainer = adjustedTrainer))
                        } ?: this
                } else {

                        val template = (fitnessSession as? SessionHistoryItem.Workout)?.template ?: return this
                        val adjustedTrainer = adjustWorkoutTrainer(template.trainer)
                        return copy(fitnessSession = fitnessSession.copy(template = template.copy(trainer = adjustedTrainer)))
                }
        }

        private fun adjustWorkoutTrainer(trainer: WorkoutTrainer): WorkoutTrainer {
                // a trainer without an id gets an empty name and id instead
                return if (trainer.id == null) trainer.copy(fullName = "", id = "") else trainer
        }

        /**
         * Android uses this creator to rebuild instances from a Parcel and to allocate arrays of
         * them.
         */
        companion object CREATOR : Parcelable.Creator<ActivityDescription> {
                override fun createFromParcel(parcel: Parcel): ActivityDescription {
                        return ActivityDescription(parcel)
                }

                override fun newArray(size: Int): Array<ActivityDescription?> {
                        return arrayOfNulls(size)
                }
        }
}
