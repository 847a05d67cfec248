/*
 * Makes a list of answers Parcelable by writing its count and then each AnswerRequest in order;
 * the private constructor reads them back in that same order through AnswerRequest.CREATOR.
 */
package co.solrodor.android.survey.models.requests

import android.os.Parcel
import android.os.Parcelable

/**
 * The survey answers are all posted to the server in the format defined by this root level data type.
 */
data class SaveSurveyRequest(
    val answers: List<AnswerRequest>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        mutableListOf<AnswerRequest>().apply {
            val size = parcel.readInt()
            // Runs once per stored item: a size of 3 reads three answers, and 0 reads none.
            for (i in size downTo 1) {
                add(AnswerRequest.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(answers.size)
        // No class name is written, so reading relies on the count and the fixed type.
        answers.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveSurveyRequest> {

            override fun createFromParcel(source: Parcel): SaveSurveyRequest {
                return SaveSurveyRequest(source)
            }

            override fun newArray(size: Int): Array<SaveSurveyRequest?> {
                return arrayOfNulls(size)
            }


        }
    }
}
