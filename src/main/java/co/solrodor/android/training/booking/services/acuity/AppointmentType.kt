package co.solrodor.android.training.booking.services.acuity

import com.google.gson.annotations.SerializedName

/**
 * An Acuity appointment type (a kind of session). price is Acuity's decimal string, e.g. "60.00";
 * duration is in minutes.
 */
data class AppointmentType(
    val id: Int,
    val name: String?,
    val price: String?,
    val duration: Int?,
    val description: String?,
    val image: String?,
    @SerializedName("calendarIDs")
    val calendarIds: List<Int> = emptyList(),
    val private: Boolean?
)
