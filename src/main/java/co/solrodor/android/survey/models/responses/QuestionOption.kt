/*
 * Models one selectable answer to a question, carrying an icon and an image, with Gson mapping
 * uuid to id. It is parcelled field by field in a fixed order. Both images are nested through
 * Image's own writeToParcel and CREATOR without a null flag, so both are always written and read.
 */
package co.solrodor.android.survey.models.responses

import android.os.Parcel
import android.os.Parcelable

import co.solrodor.android.model.Image

import com.google.gson.annotations.SerializedName

data class QuestionOption(

    @SerializedName("uuid")
    val id: String,

    val name: String,

    val icon: Image,

    val image: Image

) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        Image.CREATOR.createFromParcel(source),
        Image.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        icon.writeToParcel(dest, 0)
        image.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionOption> = object : Parcelable.Creator<QuestionOption> {
            override fun createFromParcel(source: Parcel): QuestionOption = QuestionOption(source)
            override fun newArray(size: Int): Array<QuestionOption?> = arrayOfNulls(size)
        }
    }
}
