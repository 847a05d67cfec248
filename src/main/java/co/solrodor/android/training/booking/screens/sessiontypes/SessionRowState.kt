/*
 * Pairs an appointment type with a selection flag that the adapter flips in place.
 */
package co.solrodor.android.training.booking.screens.sessiontypes

import co.solrodor.android.training.booking.services.acuity.AppointmentType

data class SessionRowState(
    val sessionType: AppointmentType,
    var selected: Boolean = false
)
