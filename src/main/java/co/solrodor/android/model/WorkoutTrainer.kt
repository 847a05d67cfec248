/*
 * Holds a trainer profile that Gson fills from JSON, where the keys "uuid", "name", "things" and
 * "gears" map to differently named properties, and that Android can pass between components as a
 * Parcelable. It implements Trainer partly through constructor properties and partly through
 * getters that alias other fields. writeToParcel and the private Parcel constructor must stay in
 * lockstep, with every field written and read in the same order. Nullable objects and lists are
 * preceded by a 1/0 presence flag, and lists also carry their size. CREATOR rebuilds instances
 * through that constructor.
 */
package co.solrodor.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkoutTrainer(
    @SerializedName("uuid")
    override val id: String,
    @SerializedName("name")
    var fullName: String,
    var firstName: String?,
    var lastName: String?,
    var imageHero: Image? = null,
    var image: Image? = null,
    var age: Int? = null,
    override val bio: String?,
    var gender: String? = null,
    override val mantra: String? = null,
    @SerializedName("things")
    override val likes: List<Thing>? = null,
    override val jams: List<Thing>? = null,
    var specialties: List<Specialty>? = null,
    var url: String? = null,
    override val facebook: String? = null,
    override val twitter: String? = null,
    override val instagram: String? = null,
    var promo: Promo? = null,
    var tag: TrainerTag? = null,
    override val trainerImages: List<TrainerImage>? = null,
    val network: ContentNetwork?,
    @SerializedName("gears")
    override var gearItems: List<Thing>? = null,
    override var questions: List<Question>? = null
) : Parcelable, Trainer {
    override val name: String
        get() = fullName
    /**
     * The Trainer contract's main image comes from imageHero, while thumb below comes from image,
     * so swapping them changes which picture interface callers receive.
     */
    override val trainerImage: Image?
        get() = imageHero

    override val thumb: Image?
        get() = image

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field must change both, or every later read picks up the wrong bytes. id and
     * fullName are non-null asserted, so a parcel holding null there throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Image.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // List layout is flag, size, then each element, so two likes arrive as 1, 2, thing,
            // thing. An empty list is written as 1, 0 and comes back empty rather than null.
            val size = parcel.readInt()
            val list = ArrayList<Thing>(size)
            for (i in 0 until size) {
                list.add(Thing.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Thing>(size)
            for (i in 0 until size) {
                list.add(Thing.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Specialty>(size)
            for (i in 0 until size) {
                list.add(Specialty.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Promo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) TrainerTag.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<TrainerImage>(size)
            for (i in 0 until size) {
                list.add(TrainerImage.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        if (parcel.readInt() != 0) ContentNetwork.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Thing>(size)
            for (i in 0 until size) {
                list.add(Thing.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Question>(size)
            for (i in 0 until size) {
                list.add(Question.CREATOR.createFromParcel(parcel))
            }
            list
        } else null
    )

    /**
     * Produces the layout the private constructor consumes. The flags argument is not forwarded,
     * and nested objects are always written with 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // A 1 marks that the object follows and a 0 marks null, so the reader knows whether to
        // call the nested CREATOR.
        if (imageHero != null) {
            parcel.writeInt(1)
            imageHero!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (image != null) {
            parcel.writeInt(1)
            image!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (age != null) {
            parcel.writeInt(1)
            parcel.writeInt(age!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bio)
        parcel.writeString(gender)
        parcel.writeString(mantra)
        // Likes is parcelled under its Kotlin position, not its JSON key "things"; parcel order is
        // independent of the Gson names.
        if (likes != null) {
            parcel.writeInt(1)
            parcel.writeInt(likes!!.size)
            likes.forEach { it ->
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (jams != null) {
            parcel.writeInt(1)
            parcel.writeInt(jams!!.size)
            jams.forEach { it ->
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (specialties != null) {
            parcel.writeInt(1)
            parcel.writeInt(specialties!!.size)
            specialties!!.forEach { it ->
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(url)
        parcel.writeString(facebook)
        parcel.writeString(twitter)
        parcel.writeString(instagram)
        if (promo != null) {
            parcel.writeInt(1)
            promo!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (tag != null) {
            parcel.writeInt(1)
            tag!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (trainerImages != null) {
            parcel.writeInt(1)
            parcel.writeInt(trainerImages!!.size)
            trainerImages.forEach { it ->
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (network != null) {
            parcel.writeInt(1)
            network.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // gearItems and questions are var, so whatever they hold at the moment of this call is
        // what gets written.
        if (gearItems != null) {
            parcel.writeInt(1)
            parcel.writeInt(gearItems!!.size)
            gearItems!!.forEach { it ->
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (questions != null) {
            parcel.writeInt(1)
            parcel.writeInt(questions!!.size)
            questions!!.forEach { it ->
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutTrainer> {
        override fun createFromParcel(parcel: Parcel): WorkoutTrainer {
            return WorkoutTrainer(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills with instances from createFromParcel.
         */
        override fun newArray(size: Int): Array<WorkoutTrainer?> {
            return arrayOfNulls(size)
        }
    }
}
