/*
 * Exercise describes one exercise within a workout. Gson maps it from JSON through the
 * SerializedName keys, and it is passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must walk the fields in exactly the same order, because a Parcel
 * holds no field names. Each nullable value is written behind an int presence flag, and each list
 * is written as a flag, a count and then its elements, using each element's own writeToParcel. The
 * class is open, but CREATOR always builds a plain Exercise.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class Exercise(
        var restDuration : Int,
        @SerializedName("workout_exercise_id")
        var workoutExerciseId: Int,
        var uuid: String?,
        var workoutTemplateExerciseId : String?,
        var isComplete: Boolean?,
        var equipment : List<ExceriseEquipment>?,
        var hrZone: Int?,
        @SerializedName("caloric_score")
        var caloricScore : Float,
        @SerializedName("caloric_burn_rate")
        var caloricBurnRate: Float,
        var startsAt : Long = 0,
        var substitute : SubstituteExercise?,
        @SerializedName("hr_data")
        var hrData: List<HeartRatePoint>?,
        @SerializedName("display_name")
        var displayName: String,
        var duration: Int,
        var durationFormatted : String?,
        val completedMsec : Long) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Exercise> = object : Parcelable.Creator<Exercise> {
            override fun createFromParcel(`in`: Parcel): Exercise {
                var restDuration = `in`.readInt()
                var workoutExerciseId = `in`.readInt()
                var uuid = `in`.readString()
                var workoutTemplateExerciseId= `in`.readString()
                var isComplete: Boolean?
                if (`in`.readInt() != 0) {
                    isComplete = `in`.readInt() != 0
                } else {
                    isComplete = null
                }
                var eq: ArrayList<ExceriseEquipment>?
                var equipment : List<ExceriseEquipment>? = null
                // A non-zero flag precedes the element count
                if (`in`.readInt() != 0) {
                    val numEquip = `in`.readInt()
                    eq = ArrayList<ExceriseEquipment>(numEquip)
                    // numEquip downTo 1 runs numEquip times, for example three reads for a count
                    // of 3. A count of 0 runs no reads and leaves an empty list rather than null.
                    for (i in numEquip downTo 1) {
                        eq.add(ExceriseEquipment.CREATOR.createFromParcel(`in`))
                    }
                    equipment = eq
                }
                var hrZone: Int?
                if (`in`.readInt() != 0) {
                    hrZone = `in`.readInt()
                } else {
                    hrZone = null
                }

                // These fixed-width values have no presence flag, so they are always present in
                // the stream.
                var caloricScore = `in`.readFloat()
                var caloricBurnRate = `in`.readFloat()
                var startsAt = `in`.readLong()
                var substitute : SubstituteExercise? = null
                // A null substitute was written as a lone 0, so nothing more is read from the
                // parcel here.
                if (`in`.readInt() != 0) {
                    substitute = SubstituteExercise.CREATOR.createFromParcel(`in`)
                }
                var hrPoints: ArrayList<HeartRatePoint>? = null
                if (`in`.readInt() != 0) {
                    val numHr = `in`.readInt()
                    hrPoints = ArrayList<HeartRatePoint>(numHr)
                    for (i in numHr  downTo 1) {
                        hrPoints.add(HeartRatePoint.CREATOR.createFromParcel(`in`))
                    }
                }

                // The write side never writes a null displayName, so the !! below depends on the
                // stream having been produced by writeToParcel.
                var name = `in`.readString()
                var duration = `in`.readInt()
                var durationFormatted = `in`.readString()
                var completedMsec = `in`.readLong()

                return Exercise(restDuration, workoutExerciseId, uuid, workoutTemplateExerciseId, isComplete,
                        equipment, hrZone, caloricScore, caloricBurnRate,startsAt, substitute,
                        hrPoints, name!!, duration, durationFormatted, completedMsec)
            }

            override fun newArray(size: Int): Array<Exercise?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(restDuration)
        parcel.writeInt(workoutExerciseId)
        parcel.writeString(uuid)
        parcel.writeString(workoutTemplateExerciseId)
        // This mirrors the two-int Boolean read in createFromParcel; for example, false is written
        // as 1 then 0.
        if (isComplete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isComplete!!) 1 else 0)
        }
        if (equipment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            var numEquipment = equipment!!.size
            parcel.writeInt(numEquipment)
            // 0..numEquipment-1 is empty when the size is 0, so an empty list writes flag 1 and
            // count 0 with no elements.
            for (i in 0..numEquipment-1) {
                equipment!![i].writeToParcel(parcel, 0)
            }
        }

        if (hrZone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hrZone!!)
        }

        parcel.writeFloat(caloricScore)
        parcel.writeFloat(caloricBurnRate)

        parcel.writeLong(startsAt)
        if (substitute == null ) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            substitute!!.writeToParcel(parcel, 0)
        }
        // This uses the same flag, count and elements layout as equipment, matching the
        // HeartRatePoint loop in createFromParcel.
        if (hrData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hrData!!.size)
            for (i in 0..hrData!!.size-1) {
                hrData!![i].writeToParcel(parcel, 0)
            }
        }
        parcel.writeString(displayName)
        parcel.writeInt(duration)
        parcel.writeString(durationFormatted)
        parcel.writeLong(completedMsec)
    }
}
