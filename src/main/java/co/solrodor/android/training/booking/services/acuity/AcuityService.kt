package co.solrodor.android.training.booking.services.acuity

import com.google.gson.annotations.SerializedName

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Acuity Scheduling API v1, reached through the "Acuity" Retrofit of AcuityNetworkModule.
 */
interface AcuityService {

    @GET("api/v1/appointment-types")
    fun appointmentTypes(): Single<List<AppointmentType>>

    @GET("api/v1/calendars")
    fun calendars(): Single<List<Calendar>>

    @GET("api/v1/forms")
    fun forms(): Single<List<Form>>

    @GET("api/v1/availability/dates")
    fun availableDates(
        @Query("month") month: String,
        @Query("appointmentTypeID") appointmentTypeId: Int,
        @Query("calendarID") calendarId: Int
    ): Single<List<AvailableDate>>

    // Without a calendar id Acuity answers the times of every calendar.
    @GET("api/v1/availability/times")
    fun allAvailableTimes(
        @Query("date") date: String,
        @Query("appointmentTypeID") appointmentTypeId: Int
    ): Single<List<AvailableTime>>

    @GET("api/v1/availability/times")
    fun availableTimes(
        @Query("date") date: String,
        @Query("appointmentTypeID") appointmentTypeId: Int,
        @Query("calendarID") calendarId: Int
    ): Single<List<AvailableTime>>

    @GET("api/v1/certificates/check")
    fun checkCertificate(
        @Query("certificate") certificate: String,
        @Query("appointmentTypeID") appointmentTypeId: Int,
        @Query("email") email: String
    ): Single<Certificate>

    data class AvailableDate(val date: String?)

    data class AvailableTime(
        @SerializedName("time")
        val dateTime: String?
    )

    /**
     * A valid code; discountType "percentage" takes discountAmount percent off the price, any
     * other type takes discountAmount dollars off.
     */
    data class Certificate(
        @SerializedName("certificate")
        val certificateCode: String?,
        val discountType: String?,
        val discountAmount: Double?
    ) {
        fun discountInCents(priceInCents: Int): Int {
            val amount = discountAmount ?: 0.0
            val discount = if (discountType == "percentage") priceInCents * amount / 100.0 else amount * 100.0
            return Math.round(discount).toInt().coerceIn(0, priceInCents)
        }
    }
}
