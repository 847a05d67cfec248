/*
 * Enumerates the question formats, and @SerializedName lets Gson map server strings such as list
 * or custom onto the constants.
 */
package co.solrodor.android.survey.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class QuestionType(val value: String) : Parcelable {

    @SerializedName("multiselect-list")
    MULTI_SELECT("multiselect-list"),

    @SerializedName("list")
    SINGLE_SELECT("list"),

    @SerializedName("multiselect-gallery")
    GALLERY("multiselect-gallery"),

    @SerializedName("custom")
    CUSTOM("custom");

    override fun describeContents() = 0

    /**
     * This writes the constant's name, not value, because createFromParcel hands the string to
     * valueOf. valueOf throws for any string that is not a constant name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionType> = object : Parcelable.Creator<QuestionType> {
            override fun createFromParcel(source: Parcel): QuestionType = valueOf(source.readString())
            override fun newArray(size: Int): Array<QuestionType?> = arrayOfNulls(size)
        }
    }
}
