package co.solrodor.android.survey.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @property indices if the question is a multi-select question, then more than one indices value
 * will be present. Otherwise this list will only contain one value
 */
data class AnswerIndices(
    @SerializedName("values")
    val indices: List<Int>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        mutableListOf<Int>().apply {
            // The count prefix is followed by that many ints, e.g. indices [2, 5] are parcelled as
            // 2, 2, 5. A count of zero or less adds nothing.
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must precede the values so the constructor knows how many ints to read.
        parcel.writeInt(indices.size)
        indices.forEach { index -> parcel.writeInt(index) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnswerIndices> {

            override fun createFromParcel(source: Parcel): AnswerIndices {
                return AnswerIndices(source)
            }

            override fun newArray(size: Int): Array<AnswerIndices?> {
                return arrayOfNulls(size)
            }

        }
    }
}
