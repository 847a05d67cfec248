/*
 * Models one survey question that Gson builds from JSON, with @SerializedName mapping server keys
 * such as uuid, question, position, format and answer onto the properties, and that can be passed
 * between Android components as a Parcelable. A Parcel holds no field names, so the Parcel
 * constructor must read values in exactly the order writeToParcel writes them.
 */
package co.solrodor.android.survey.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Question(

    @SerializedName("uuid")
    val id: String,

    val name: String,

    @SerializedName("question")
    val title: String,

    val subtitle: String? = null,

    @SerializedName("position")
    val index: Int,

    @SerializedName("format")
    val type: QuestionType?,

    val options: List<QuestionOption>,

    @SerializedName("answer")
    var answerIndices: AnswerIndices?

) : Parcelable {

    /**
     * Mirrors writeToParcel. It reads four strings and then the index. Next come a presence flag
     * before the type name, and a count followed by that many options. Last is a presence flag
     * before the answer.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        if (source.readInt() != 0) QuestionType.valueOf(source.readString()) else null,
        mutableListOf<QuestionOption>().apply {
            repeat(source.readInt()) {
                add(QuestionOption.CREATOR.createFromParcel(source))
            }
        },
        if (source.readInt() != 0) AnswerIndices.CREATOR.createFromParcel(source) else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(index)
        // A 1 or 0 flag records whether the type name follows, so the reader knows whether to call
        // valueOf or to use null.
        if (type != null) {
            dest.writeInt(1)
            dest.writeString(type.name)
        } else {
            dest.writeInt(0)
        }
        options.let {
            dest.writeInt(it.size)
            it.forEach { questionOption -> questionOption.writeToParcel(dest, 0) }
        }
        // answerIndices is a var, so the safe call stays even after the null check.
        if (answerIndices != null) {
            dest.writeInt(1)
            answerIndices?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
            override fun createFromParcel(source: Parcel): Question = Question(source)
            override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
        }
    }
}
