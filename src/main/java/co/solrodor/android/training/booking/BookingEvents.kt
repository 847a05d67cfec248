/*
 * Closed set of booking events; sealing lets a when over them be exhaustive without an else
 * branch.
 */
package co.solrodor.android.training.booking

import co.solrodor.android.training.booking.services.acuity.AppointmentType

sealed class BookingEvents {
    object Started : BookingEvents()
    /**
     * Only event with a payload, the chosen appointment type.
     */
    data class SessionTypeSelected(val sessionType: AppointmentType) : BookingEvents()
    object CalendarSelected : BookingEvents()
    object InformationEntered : BookingEvents()
    object PaymentCompleted : BookingEvents()
    object Done : BookingEvents()
}
