/*
 * Fills a booking banner's two text views from a booking view model: the public method reduces the
 * model's nullable session type and its date to plain values, and the private overload formats
 * these into string resources and writes them to views found under the root view.
 */
package co.solrodor.android.training.booking.screens

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import co.solrodor.android.R
import co.solrodor.android.training.booking.BookingViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A fixed US locale keeps month names and the AM/PM marker in English whatever the device locale
 * is.
 */
private val DATE_FORMATTER = SimpleDateFormat("MMMM d, yyyy 'at' h:mm a", Locale.US)

class BookingBannerPresenter(private val root: View) {
    private val resources: Resources = root.resources

    fun fillSessionInformation(bookingViewModel: BookingViewModel) {
        // A missing session type gives an empty title and a duration of 0 instead of failing.
        fillSessionInformation(
            bookingViewModel.sessionType?.name.orEmpty(),
            bookingViewModel.selectedTrainerName,
            DATE_FORMATTER.format(bookingViewModel.selectedDate),
            bookingViewModel.sessionType?.duration ?: 0)
    }

    private fun fillSessionInformation(
        sessionTitle: String,
        trainerName: String?,
        sessionDateTime: String,
        sessionDurationMinutes: Int
    ) {
        root.findViewById<TextView>(R.id.sessionTitleTextView).text =
            resources.getString(R.string.session_with, sessionTitle, trainerName)
        root.findViewById<TextView>(R.id.sessionDateTextView).text = resources.getString(R.string.session_date_and_duration,
            sessionDateTime, sessionDurationMinutes)
    }
}
