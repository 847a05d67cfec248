/*
 * Bundles a survey's questions, skills and user and passes them through a Parcel. Each list is
 * written as its size followed by every element. The constructor reads that size and calls CREATOR
 * that many times, so an empty list is stored as a single zero count.
 */
package co.solrodor.android.survey.models.responses

import android.os.Parcel
import android.os.Parcelable

data class Survey(

    val questions: List<Question>,

    val skills: List<Skill>,

    private val user: SurveyUser

) : Parcelable {

    /**
     * Exposes the user's profile while the user itself stays private to this class.
     */
    val profile
        get() = user.profile

    constructor(source: Parcel) : this(
        mutableListOf<Question>().apply {
            repeat(source.readInt()) {
                add(Question.CREATOR.createFromParcel(source))
            }
        },
        mutableListOf<Skill>().apply {
            repeat(source.readInt()) {
                add(Skill.CREATOR.createFromParcel(source))
            }
        },
        SurveyUser.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        questions
            .let {
                dest.writeInt(it.size)
                it.forEach { question -> question.writeToParcel(dest, 0) }
            }
        skills
            .let {
                dest.writeInt(it.size)
                it.forEach { skill -> skill.writeToParcel(dest, 0) }
            }
        // The user is written last, which matches the constructor's final read.
        user.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Survey> = object : Parcelable.Creator<Survey> {
            override fun createFromParcel(source: Parcel): Survey = Survey(source)
            override fun newArray(size: Int): Array<Survey?> = arrayOfNulls(size)
        }
    }
}
