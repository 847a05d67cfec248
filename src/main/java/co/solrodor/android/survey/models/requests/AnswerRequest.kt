package co.solrodor.android.survey.models.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Request sub type that contains what answer indices correspond to what question.
 *
 * @property questionId a unique identifier to determine what question the answer belongs to
 * @property answerIndices list of indices that represent which answer is chosen for the question
 */
data class AnswerRequest(
    @SerializedName("question_uuid")
    val questionId: String,
    @SerializedName("values")
    val answerIndices: List<String>
) : Parcelable {
    /**
     * Reads must mirror writeToParcel order: the id string, then the string list. The !! makes a
     * parcel that yields null here throw instead of building a request.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    /**
     * The field order is the wire format read back by the private constructor, so reorder both
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionId)
        parcel.writeStringList(answerIndices)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnswerRequest> {

            override fun createFromParcel(source: Parcel): AnswerRequest = AnswerRequest(source)

            override fun newArray(size: Int): Array<AnswerRequest?> = arrayOfNulls(size)
        }
    }
}
