/*
 * Holds a trainer parsed from JSON and fulfils the Trainer interface by reading the name fields
 * directly and taking bio, images, mantra and social handles from the nested profile. As a
 * Parcelable, writeToParcel writes id, both names, likes, jams, the profile, gearItems and
 * questions in that order, and createFromParcel reads them back in the same order. Each nullable
 * list is stored as a flag (1 or 0) followed, when present, by its size and elements. Changing the
 * order on one side without the other makes every later field read from the wrong position.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrainingTrainer(

	@SerializedName("id")
	override val id: String,

	@SerializedName("first_name")
	var firstName: String?,

	@SerializedName("last_name")
	var lastName: String?,

	@SerializedName("things")
	override val likes: List<Thing>? = null,

	override val jams: List<Thing>?,

	var profile: TrainerProfile,

	@SerializedName("gears")
	override var gearItems: List<Thing>? = null,

	override var questions: List<Question>? = null) : Parcelable, Trainer {


	override val name: String
		get() {
			// A null part becomes an empty string, so a null first name and "Smith" give " Smith",
			// and two nulls give a single space.
			return "${firstName ?: ""} ${lastName ?: ""}"
		}

	override val bio: String?
		get() {
			return profile.bio
		}

	override val trainerImages: List<TrainerImage>
		get() {
			val img = profile.image
			// The result is a one-element list when the profile has an image and an empty list
			// otherwise, never null.
			if (img != null) {
				return listOf(TrainerImage(img))
			} else {
				return listOf()
			}
		}

	override val trainerImage: Image?
		get() {
			return profile.image
		}

	override val thumb: Image?
		get() {
			return profile.image
		}

	override val mantra: String?
		get() {
			return profile.mantra
		}

	override val instagram: String?
		get() {
			return profile.instagram
		}

	override val facebook: String?
		get() {
			return profile.facebook
		}

	override val twitter: String?
		get() {
			return profile.twitter
		}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {

		dest.writeString(id)
		dest.writeString(firstName)
		dest.writeString(lastName)

		// The local copy lets the null check smart-cast the property. For example, two likes write
		// 1, 2 and then both Things, while null writes only 0.
		val likes = likes
		if (likes != null) {
			dest.writeInt(1)
			dest.writeInt(likes.size)
			likes.forEach {  thing ->
				thing.writeToParcel(dest, 0)
			}
		} else {
			dest.writeInt(0)
		}

		val jams = jams
		if (jams != null) {
			dest.writeInt(1)
			dest.writeInt(jams.size)
			jams.forEach {  thing ->
				thing.writeToParcel(dest, 0)
			}
		} else {
			dest.writeInt(0)
		}

		// The profile is non-null, so it gets no flag and is read unconditionally at the same
		// point.
		profile.writeToParcel(dest, 0)

		val gearItems = gearItems
		if (gearItems != null) {
			dest.writeInt(1)
			dest.writeInt(gearItems.size)
			gearItems.forEach {thing ->
				thing.writeToParcel(dest, 0)
			}
		} else {
			dest.writeInt(0)
		}

		val questions = questions
		if (questions != null) {
			dest.writeInt(1)
			dest.writeInt(questions.size)
			questions.forEach {  question ->
				question.writeToParcel(dest, 0)
			}
		} else {
			dest.writeInt(0)
		}
	}

	companion object CREATOR : Parcelable.Creator<TrainingTrainer> {
		override fun createFromParcel(source: Parcel): TrainingTrainer {
			val id = source.readString()
			val firstName = source.readString()
			val lastName = source.readString()

			// After flag 1, a size of 0 rebuilds an empty list rather than null, so empty and
			// absent lists stay distinct.
			val likes: MutableList<Thing>?
			if (source.readInt() != 0) {
				val likesSize = source.readInt()
				likes = ArrayList<Thing>(likesSize)

				// Counting down from the size to 1 just repeats the read that many times, and a
				// size of 0 gives an empty range.
				for (i in likesSize downTo 1) {
					likes.add(Thing.CREATOR.createFromParcel(source))
				}
			} else {
				likes = null
			}

			val jams: MutableList<Thing>?
			if (source.readInt() != 0) {
				val jamsSize = source.readInt()
				jams = ArrayList<Thing>(jamsSize)

				for (i in jamsSize downTo 1) {
					jams.add(Thing.CREATOR.createFromParcel(source))
				}
			} else {
				jams = null
			}

			val profile = TrainerProfile.CREATOR.createFromParcel(source)

			val gearItems: MutableList<Thing>?
			if (source.readInt() != 0) {
				val gearItemsSize = source.readInt()
				gearItems = ArrayList<Thing>(gearItemsSize)

				for (i in gearItemsSize downTo 1) {
					gearItems.add(Thing.CREATOR.createFromParcel(source))
				}
			} else {
				gearItems = null
			}

			val questions: MutableList<Question>?
			if (source.readInt() != 0) {
				val questionsSize = source.readInt()
				questions = ArrayList<Question>(questionsSize)
				for (i in questionsSize downTo 1) {
					questions.add(Question.CREATOR.createFromParcel(source))
				}
			} else {
				questions = null
			}

			// If the parcel held a null id, !! throws here.
			return TrainingTrainer(id!!, firstName, lastName, likes, jams, profile, gearItems, questions)
		}

		override fun newArray(size: Int): Array<TrainingTrainer?> {
			return arrayOfNulls<TrainingTrainer>(size)
		}
	}
}
