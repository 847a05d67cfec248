/*
 * Describes a workout variant with duration, label, exercises and optional video, and writes them
 * to a Parcel in a fixed order that createFromParcel reads back. The exercises are stored as a
 * count followed by the items, and the video as a flag followed by its data.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Variant(

	var id: String,

	var duration: Long,

	@SerializedName("label")
	var name: String,

	var exercises: List<Exercise>,

	var video: MirrorVideo?) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeLong(duration)
		dest.writeString(name)

		// The exercise list is non-null, so only its count is written and no presence flag comes
		// first.
		dest.writeInt(exercises.count())
		exercises.forEach { exercise ->
			dest.writeParcelable(exercise, flags)
		}

		if (video != null) {
			dest.writeInt(1)
			// A flag of 1 tells the reader a video follows. A flag of 0 ends the parcel data for
			// this object.
			video!!.writeToParcel(dest, 0)
		} else {
			dest.writeInt(0)
		}
	}

	companion object CREATOR : Parcelable.Creator<Variant> {
		override fun createFromParcel(source: Parcel): Variant {
			val id = source.readString()
			val duration = source.readLong()
			val name = source.readString()

			val exerciseCount = source.readInt()
			val exercises = ArrayList<Exercise>(exerciseCount)
			for (i in exerciseCount downTo 1) {
				// writeParcelable stored each exercise's class, so reading it back needs a class
				// loader that can find Exercise.
				val exercise = source.readParcelable<Exercise>(Variant::class.java.classLoader)
				exercises.add(exercise)
			}

			val video: MirrorVideo?

			if (source.readInt() != 0) {
				video = MirrorVideo.createFromParcel(source)
			} else {
				video = null
			}

			// A null id or name read from the parcel makes !! throw.
			return Variant(id!!, duration, name!!, exercises, video)
		}

		override fun newArray(size: Int): Array<Variant?> {
			return arrayOfNulls<Variant>(size)
		}
	}
}
