/*
 * Review row model that Android can parcel: question text, answer, a Question type, display flags
 * and an optional caption. writeToParcel and createFromParcel must handle fields in the same
 * order, since a Parcel is read back sequentially.
 */
package co.solrodor.android.survey.questions.review

import android.os.Parcel
import android.os.Parcelable
import co.solrodor.android.tabs.home.profile.Question

data class SurveyReviewElement(val question: String, val answer: String, val type: Question, val editable: Boolean = true, var isSectionHeading : Boolean = false ,val isToggle: Boolean = false, val caption: String? = null) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(question)
		parcel.writeString(answer)
		parcel.writeValue(type)
		// Booleans travel as 1 or 0 and are read back as != 0.
		parcel.writeInt(if (editable) 1 else 0)
		parcel.writeInt(if (isSectionHeading) 1 else 0)
		parcel.writeInt(if (isToggle) 1 else 0)
		parcel.writeString(caption)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds the creator through this companion named CREATOR.
	 */
	companion object CREATOR : Parcelable.Creator<SurveyReviewElement> {
		override fun createFromParcel(parcel: Parcel): SurveyReviewElement {
			return SurveyReviewElement(
				parcel.readString(),
				parcel.readString(),
				parcel.readValue(Question::class.java.classLoader) as Question,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<SurveyReviewElement?> {
			return arrayOfNulls(size)
		}
	}
}
