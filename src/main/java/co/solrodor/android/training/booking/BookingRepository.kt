/*
 * Singleton facade that the booking flow calls for scheduling data and training records.
 * Scheduling lookups go to the Acuity service, with Date arguments turned into US-locale strings
 * first. Dates returned as strings come back through toDate, and entries that yield null are
 * dropped. Training creation, payment intents and promo codes go through TrainingService.
 */
package co.solrodor.android.training.booking

import co.solrodor.android.model.Training
import co.solrodor.android.network.API.TrainingService
import co.solrodor.android.training.booking.services.BookingService
import co.solrodor.android.training.booking.services.acuity.AcuityService
import co.solrodor.android.util.toDate

import io.reactivex.Completable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Locale.US keeps digits and separators fixed whatever the device locale. The month pattern sends
 * only year and month.
 */
private val ACUITY_MONTH_FORMAT = SimpleDateFormat("yyyy-MM", Locale.US)
private val ACUITY_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)

@Singleton
class BookingRepository @Inject constructor(
    private val acuityService: AcuityService,
    private val bookingService: BookingService,
    private val trainingService: TrainingService
) {
    fun appointmentTypes() = acuityService.appointmentTypes()

    fun calendars() = acuityService.calendars()

    fun forms() = acuityService.forms()

    // Only the year and month of dateForMonth reach the request, so any day within the month gives
    // the same result.
    fun availableDates(dateForMonth: Date, appointmentTypeId: Int, calendarId: Int) =
        acuityService.availableDates(
            ACUITY_MONTH_FORMAT.format(dateForMonth),
            appointmentTypeId,
            calendarId
        )
            .map { it.mapNotNull { aDate -> aDate.date.toDate() } }

    // No calendar id is sent, and the answer is true as soon as the returned list has any entry.
    fun hasAvailableSlots(date: Date, appointmentTypeId: Int) =
        acuityService.allAvailableTimes(ACUITY_DATE_FORMAT.format(date), appointmentTypeId)
            .map { it.isNotEmpty() }

    // The calendar id is paired with its times so a caller merging several calendars can tell them
    // apart. The cast fixes the pair's second type as List<Date>.
    @Suppress("USELESS_CAST")
    fun availableTimes(date: Date, appointmentTypeId: Int, calendarId: Int) =
        acuityService.availableTimes(ACUITY_DATE_FORMAT.format(date), appointmentTypeId, calendarId)
            .map { calendarId to it.mapNotNull { aTime -> aTime.dateTime.toDate() } as List<Date> }

    fun checkCertificate(certificateCode: String, appointmentTypeId: Int, email: String) =
        acuityService.checkCertificate(certificateCode, appointmentTypeId, email)

    fun createTraining(request: TrainingRequest) =
        trainingService.createTraining(request)

    // The amount is in whole cents, so 2500 stands for 25.00.
    fun createPaymentIntent(training: Training, amountInCents: Int) =
        trainingService.createPaymentIntent(
            TrainingPaymentIntentRequest(training.id.toInt(), amountInCents)
        )

    // Completable reports only success or failure, with no response body.
    fun applyPromoCodeToTraining(training: Training, certificate: String): Completable =
        trainingService.applyPromoCodeToTraining(
            training.id.toInt(), TrainingService.TrainingPromoRequest(certificate))
}
