package co.solrodor.android.survey.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Data type describing the two fields the backend responds with to identify a Gender option
 * @property id an identifier for the data record.
 * @property displayString the value you wish to present to the user
 */
data class Gender(
    @SerializedName("name")
    val id: String?,
    @SerializedName("value")
    val displayString: String?
)
